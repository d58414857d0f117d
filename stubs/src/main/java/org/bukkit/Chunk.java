// Stand-in for the Paper 1.21 API.
package org.bukkit;
public interface Chunk{boolean isLoaded();}
