// Stand-in for the Paper 1.21 API.
package org.bukkit.event;
public interface Listener{}
