// Paper API stand-in.
package org.bukkit.inventory.meta.trim;
public enum TrimPattern{RIB,SENTRY,COAST,SPIRE,EYE,DUNE}
