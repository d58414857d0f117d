// Paper API stand-in.
package org.bukkit;
public final class NamespacedKey implements java.io.Serializable{private final String namespace,key;
/**
 * Bukkit rejects invalid characters in either part; this stub accepts any strings.
 */
public NamespacedKey(String namespace,String key){this.namespace=namespace;this.key=key;}
@Override public boolean equals(Object o){return o instanceof NamespacedKey k&&k.namespace.equals(namespace)&&k.key.equals(key);} @Override public int hashCode(){return toString().hashCode();} @Override public String toString(){return namespace+":"+key;}}
