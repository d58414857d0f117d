// Stand-in for Paper 1.21 persistent data.
package standin;
import java.util.*;import org.bukkit.NamespacedKey;import org.bukkit.persistence.*;
public class StandInData extends LinkedHashMap<NamespacedKey,Object> implements PersistentDataContainer{
/**
 * Stores the value object itself; the type's primitive conversion is never applied.
 */
public <P,C> void set(NamespacedKey key,PersistentDataType<P,C> type,C value){put(key,value);}
public <P,C> C get(NamespacedKey key,PersistentDataType<P,C> type){Object v=get(key);return type.getComplexType().isInstance(v)?type.getComplexType().cast(v):null;}
public <P,C> boolean has(NamespacedKey key,PersistentDataType<P,C> type){return get(key,type)!=null;} public boolean has(NamespacedKey key){return containsKey(key);}
public void remove(NamespacedKey key){super.remove(key);} public Set<NamespacedKey> getKeys(){return keySet();}}
