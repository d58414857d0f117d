// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.configuration;
public class InvalidConfigurationException extends Exception{public InvalidConfigurationException(String message){super(message);}}
