// Stand-in for the Paper 1.21 API.
package org.bukkit.inventory.meta.trim;
public enum TrimPattern{RIB,SENTRY,COAST,SPIRE,EYE,DUNE}
