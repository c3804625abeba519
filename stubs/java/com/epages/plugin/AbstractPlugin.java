package com.epages.plugin;

import com.google.inject.AbstractModule;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.SystemConfiguration;

/**
 * Stand-in for the ePages platform's plugin base class: a Guice module that binds the plugin's settings
 * and collects the classes that the platform's REST server is to serve.
 */
public abstract class AbstractPlugin extends AbstractModule {

    private final List<Class<?>> jaxRsClasses = new ArrayList<>();

    /**
     * Binds {@link Configuration} to the settings file on the classpath; system properties take precedence.
     */
    protected void bindToDefaultConfig(String resource) {
        try {
            CompositeConfiguration config = new CompositeConfiguration();
            config.addConfiguration(new SystemConfiguration());
            config.addConfiguration(new PropertiesConfiguration(resource));
            bind(Configuration.class).toInstance(config);
        } catch (ConfigurationException e) {
            addError(e);
        }
    }

    /**
     * Hands a resource or provider class to the REST server, which takes its instances from the injector.
     */
    protected void bindToJaxRs(Class<?> type) {
        jaxRsClasses.add(type);
        bind(type);
    }

    public List<Class<?>> getJaxRsClasses() {
        return jaxRsClasses;
    }
}
