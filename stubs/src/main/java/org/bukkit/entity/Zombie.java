// Stand-in for the Paper 1.21 API.
package org.bukkit.entity;
public interface Zombie extends Mob{}
