// Stand-in for the Paper 1.21 API.
package org.bukkit.event;
public abstract class Event{public String getEventName(){return getClass().getSimpleName();}}
