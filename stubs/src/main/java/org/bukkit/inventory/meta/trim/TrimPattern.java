// Stand-in for the Paper 1.21 API (stubs/): only the members DuneCore calls, same signatures, no real server.
package org.bukkit.inventory.meta.trim;
public enum TrimPattern{RIB,SENTRY,COAST,SPIRE,EYE,DUNE}
