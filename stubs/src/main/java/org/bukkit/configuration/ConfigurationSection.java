// Paper API stand-in.
package org.bukkit.configuration;
import java.util.*;
public interface ConfigurationSection{Set<String> getKeys(boolean deep);boolean contains(String path);Object get(String path);Object get(String path,Object def);void set(String path,Object value);
String getString(String path);String getString(String path,String def);int getInt(String path);int getInt(String path,int def);boolean getBoolean(String path);boolean getBoolean(String path,boolean def);
long getLong(String path);long getLong(String path,long def);double getDouble(String path);double getDouble(String path,double def);List<String> getStringList(String path);ConfigurationSection getConfigurationSection(String path);}
