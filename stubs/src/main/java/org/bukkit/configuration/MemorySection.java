// Paper API stand-in.
package org.bukkit.configuration;
import java.util.*;
public class MemorySection implements ConfigurationSection{protected Map<String,Object> map;protected MemorySection defaults;
public MemorySection(Map<String,Object> map){this.map=map;}
@SuppressWarnings("unchecked") private Map<String,Object> parent(String path,boolean create){Map<String,Object> at=map;String[] parts=path.split("\\.");for(int i=0;i<parts.length-1;i++){Object next=at.get(parts[i]);if(!(next instanceof Map)){if(!create)return null;next=new LinkedHashMap<String,Object>();at.put(parts[i],next);}at=(Map<String,Object>)next;}return at;}
private static String last(String path){return path.substring(path.lastIndexOf(46)+1);}
/**
 * The deep flag is ignored: when it is true Bukkit also lists nested paths such as a.b, but this
 * stub returns only top-level keys.
 */
public Set<String> getKeys(boolean deep){return new LinkedHashSet<>(map.keySet());}
public boolean contains(String path){return get(path)!=null;}
public Object get(String path){return get(path,defaults==null?null:defaults.get(path));}
public Object get(String path,Object def){Map<String,Object> at=parent(path,false);Object value=at==null?null:at.get(last(path));return value==null?def:value;}
public void set(String path,Object value){Map<String,Object> at=parent(path,value!=null);if(at==null)return;if(value==null)at.remove(last(path));else at.put(last(path),value instanceof MemorySection s?s.map:value);}
public String getString(String path){Object v=get(path);return v==null?null:v.toString();} public String getString(String path,String def){Object v=get(path,def);return v==null?null:v.toString();}
public int getInt(String path){return get(path) instanceof Number n?n.intValue():0;} public int getInt(String path,int def){return get(path,def) instanceof Number n?n.intValue():def;}
public boolean getBoolean(String path){return get(path) instanceof Boolean b&&b;} public boolean getBoolean(String path,boolean def){return get(path,def) instanceof Boolean b?b:def;}
public long getLong(String path){return get(path) instanceof Number n?n.longValue():0L;} public long getLong(String path,long def){return get(path,def) instanceof Number n?n.longValue():def;}
public double getDouble(String path){return get(path) instanceof Number n?n.doubleValue():0.0;} public double getDouble(String path,double def){return get(path,def) instanceof Number n?n.doubleValue():def;}
public List<String> getStringList(String path){List<String> out=new ArrayList<>();if(get(path) instanceof List<?> list)for(Object o:list)out.add(String.valueOf(o));return out;}
@SuppressWarnings("unchecked") public ConfigurationSection getConfigurationSection(String path){Object v=get(path);if(!(v instanceof Map))return null;MemorySection s=new MemorySection((Map<String,Object>)v);if(defaults!=null&&defaults.get(path) instanceof Map<?,?> d&&d!=v)s.defaults=(MemorySection)defaults.getConfigurationSection(path);return s;}}
