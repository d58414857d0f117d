// Paper API stand-in.
package org.bukkit.configuration.file;
import java.io.File;import java.util.*;import org.bukkit.configuration.InvalidConfigurationException;import org.yaml.snakeyaml.*;
public class YamlConfiguration extends FileConfiguration{
private static Yaml yaml(){DumperOptions o=new DumperOptions();o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);return new Yaml(o);}
public String saveToString(){return map.isEmpty()?"":yaml().dump(map);}
@SuppressWarnings("unchecked") private static Object keys(Object value){if(value instanceof Map<?,?> m){Map<String,Object> out=new LinkedHashMap<>();m.forEach((k,v)->out.put(String.valueOf(k),keys(v)));return out;}return value;}
@SuppressWarnings("unchecked") public void loadFromString(String contents) throws InvalidConfigurationException{Object loaded;try{loaded=yaml().load(contents);}catch(RuntimeException ex){throw new InvalidConfigurationException(ex.getMessage());}map.clear();if(loaded instanceof Map)map.putAll((Map<String,Object>)keys(loaded));else if(loaded!=null)throw new InvalidConfigurationException("Top level is not a map");}
/**
 * Bukkit logs load failures through its logger; this stub prints them to standard error.
 */
public static YamlConfiguration loadConfiguration(File file){YamlConfiguration c=new YamlConfiguration();try{if(file.isFile())c.load(file);}catch(Exception ex){System.err.println("Cannot load "+file+": "+ex.getMessage());}return c;}
public static YamlConfiguration loadConfiguration(java.io.Reader reader){YamlConfiguration c=new YamlConfiguration();try{c.loadFromString(new java.io.BufferedReader(reader).lines().reduce("",(a,b)->a+b+"\n"));}catch(Exception ex){System.err.println("Cannot load: "+ex.getMessage());}return c;}}
