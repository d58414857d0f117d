// Stand-in for the Paper 1.21 API.
package org.bukkit.configuration;
public class InvalidConfigurationException extends Exception{public InvalidConfigurationException(String message){super(message);}}
