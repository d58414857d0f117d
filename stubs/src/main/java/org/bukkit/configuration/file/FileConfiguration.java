// Paper API stand-in.
package org.bukkit.configuration.file;
import java.io.*;import java.nio.file.Files;import org.bukkit.configuration.*;
public abstract class FileConfiguration extends MemorySection{protected FileConfiguration(){super(new java.util.LinkedHashMap<>());}
public void setDefaults(FileConfiguration defaults){this.defaults=defaults;}
public abstract String saveToString();public abstract void loadFromString(String contents) throws InvalidConfigurationException;
public void save(File file) throws IOException{if(file.getParentFile()!=null)file.getParentFile().mkdirs();Files.writeString(file.toPath(),saveToString());}
public void load(File file) throws IOException,InvalidConfigurationException{loadFromString(Files.readString(file.toPath()));}}
