// Paper API stand-in.
package org.bukkit;
public interface Chunk{boolean isLoaded();}
