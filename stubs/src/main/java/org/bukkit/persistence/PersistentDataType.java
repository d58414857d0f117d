// Paper API stand-in.
package org.bukkit.persistence;
public interface PersistentDataType<P,C>{Class<C> getComplexType();PersistentDataType<Byte,Byte> BYTE=()->Byte.class;PersistentDataType<String,String> STRING=()->String.class;}
