package com.epages.plugin;

import com.epages.paypal.paypalplus.PayPalPlusPlugin;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import javax.ws.rs.core.Context;
import javax.ws.rs.ext.Provider;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.InjectionManagerProvider;
import org.glassfish.jersey.internal.inject.AbstractBinder;
import org.glassfish.jersey.internal.inject.InjectionManager;
import org.glassfish.jersey.jackson.JacksonFeature;
import org.glassfish.jersey.server.ResourceConfig;
import org.glassfish.jersey.server.ServerProperties;
import org.glassfish.jersey.servlet.ServletContainer;

/**
 * Stand-in for the ePages platform's part in running a plugin: makes the plugin's injector and serves
 * every class that the plugin hands to {@code bindToJaxRs} on Jersey in a servlet container (async
 * supported, bean validation on, JSON by Jackson). Resources are made by the injector for each request;
 * their {@code @Context} fields are then set from Jersey.
 * <p>
 * Settings come from system properties first, then from the plugin's settings file; {@code -Dport} sets
 * the port (8080).
 */
public final class PluginServer {

    private PluginServer() {
    }

    public static void main(String[] args) throws Exception {
        start(new PayPalPlusPlugin(), Integer.getInteger("port", 8080)).join();
    }

    public static Server start(AbstractPlugin plugin, int port) throws Exception {
        Injector injector = Guice.createInjector(plugin);

        ResourceConfig resourceConfig = new ResourceConfig(JacksonFeature.class);
        resourceConfig.property(ServerProperties.BV_SEND_ERROR_IN_RESPONSE, true);
        resourceConfig.property(ServerProperties.RESPONSE_SET_STATUS_OVER_SEND_ERROR, true);
        for (Class<?> type : plugin.getJaxRsClasses()) {
            if (type.isAnnotationPresent(Provider.class)) {
                resourceConfig.register(injector.getInstance(type));
            } else {
                resourceConfig.register(type);
            }
        }
        resourceConfig.register((javax.ws.rs.core.Feature) context -> {
            InjectionManager injectionManager = InjectionManagerProvider.getInjectionManager(context);
            context.register(new AbstractBinder() {
                @Override
                protected void configure() {
                    for (Class<?> type : plugin.getJaxRsClasses()) {
                        if (!type.isAnnotationPresent(Provider.class)) {
                            bindResource(type);
                        }
                    }
                }

                private <T> void bindResource(Class<T> type) {
                    bindFactory(() -> injectContext(injector.getInstance(type), injectionManager)).to(type);
                }
            });
            return true;
        });

        ServletHolder servlet = new ServletHolder(new ServletContainer(resourceConfig));
        servlet.setAsyncSupported(true);
        ServletContextHandler handler = new ServletContextHandler();
        handler.addServlet(servlet, "/*");
        handler.addFilter(FormParametersFilter.class, "/*", EnumSet.of(DispatcherType.REQUEST));

        Server server = new Server(port);
        server.setHandler(handler);
        server.start();
        return server;
    }

    private static <T> T injectContext(T resource, InjectionManager injectionManager) {
        for (Class<?> type = resource.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Context.class)) {
                    field.setAccessible(true);
                    try {
                        field.set(resource, injectionManager.getInstance(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return resource;
    }

    /**
     * Parses a form's parameters before the REST server takes the request body, as the platform does, so that
     * a resource can still read them from its {@code HttpServletRequest}.
     */
    public static final class FormParametersFilter implements Filter {

        @Override
        public void init(FilterConfig filterConfig) {
        }

        @Override
        public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
                throws IOException, ServletException {
            request.getParameterMap();
            chain.doFilter(request, response);
        }

        @Override
        public void destroy() {
        }
    }
}
