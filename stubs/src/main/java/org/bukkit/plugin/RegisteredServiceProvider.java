// Paper API stand-in.
package org.bukkit.plugin;
/**
 * Service and plugin ignored.
 */
public class RegisteredServiceProvider<T>{private final T provider;public RegisteredServiceProvider(Class<T> service,T provider,Plugin plugin){this.provider=provider;} public T getProvider(){return provider;}}
