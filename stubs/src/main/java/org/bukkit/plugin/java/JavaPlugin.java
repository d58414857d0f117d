// Paper API stand-in.
package org.bukkit.plugin.java;
import java.io.*;import java.nio.file.*;import java.util.*;import java.util.logging.*;import org.bukkit.Server;import org.bukkit.command.PluginCommand;import org.bukkit.configuration.file.*;import org.bukkit.plugin.Plugin;
/**
 * init must run first: until then name and logger are null and no commands exist. The logger
 * prints through the consumer given to init as "[name] LEVEL: message", not to the server log.
 */
public abstract class JavaPlugin implements Plugin{private Server server;private File dataFolder;private String name;private boolean enabled;private FileConfiguration config;private Logger logger;private final Map<String,PluginCommand> commands=new HashMap<>();
/** Stand-in only: what the server does before enabling. */ public void init(Server server,File dataFolder,java.util.function.Consumer<String> log){this.server=server;this.dataFolder=dataFolder;YamlConfiguration yml=YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("plugin.yml")));name=yml.getString("name");if(yml.getConfigurationSection("commands")!=null)for(String c:yml.getConfigurationSection("commands").getKeys(false))commands.put(c,new PluginCommand(c,this));logger=Logger.getAnonymousLogger();logger.setUseParentHandlers(false);logger.addHandler(new Handler(){public void publish(LogRecord r){log.accept("["+name+"] "+r.getLevel()+": "+r.getMessage());} public void flush(){} public void close(){}});}
public void onEnable(){} public void onDisable(){}
public final boolean isEnabled(){return enabled;} public final void setEnabled(boolean enabled){if(this.enabled==enabled)return;this.enabled=enabled;if(enabled)onEnable();else onDisable();}
public final String getName(){return name;} public final File getDataFolder(){return dataFolder;} public final Server getServer(){return server;} public final Logger getLogger(){return logger;}
public PluginCommand getCommand(String name){return commands.get(name);}
public InputStream getResource(String file){return getClass().getClassLoader().getResourceAsStream(file);}
public FileConfiguration getConfig(){if(config==null)reloadConfig();return config;}
public void reloadConfig(){config=YamlConfiguration.loadConfiguration(new File(dataFolder,"config.yml"));InputStream in=getResource("config.yml");if(in!=null)config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(in)));}
public void saveDefaultConfig(){if(!new File(dataFolder,"config.yml").exists())saveResource("config.yml",false);}
/**
 * An existing file with replace false is skipped silently here, where Bukkit logs a warning.
 */
public void saveResource(String path,boolean replace){File out=new File(dataFolder,path);if(out.exists()&&!replace)return;try(InputStream in=getResource(path)){if(in==null)throw new IllegalArgumentException("No resource "+path);out.getParentFile().mkdirs();Files.copy(in,out.toPath(),StandardCopyOption.REPLACE_EXISTING);}catch(IOException ex){logger.severe("Could not save "+path+": "+ex.getMessage());}}}
