// Stand-in for the Paper 1.21 API.
package org.bukkit.plugin;
public interface ServicesManager{<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);}
