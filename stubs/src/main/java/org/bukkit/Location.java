// Paper API stand-in.
package org.bukkit;
import org.bukkit.block.Block;
public class Location implements Cloneable{private World world;private double x,y,z;
public Location(World world,double x,double y,double z){this.world=world;this.x=x;this.y=y;this.z=z;}
public World getWorld(){return world;} public double getX(){return x;} public double getY(){return y;} public double getZ(){return z;}
public int getBlockX(){return (int)Math.floor(x);} public int getBlockY(){return (int)Math.floor(y);} public int getBlockZ(){return (int)Math.floor(z);}
public Block getBlock(){return world.getBlockAt(getBlockX(),getBlockY(),getBlockZ());}
public Location add(double dx,double dy,double dz){x+=dx;y+=dy;z+=dz;return this;}
/**
 * Bukkit throws for locations in different worlds; this stub ignores the worlds.
 */
public double distanceSquared(Location o){return (x-o.x)*(x-o.x)+(y-o.y)*(y-o.y)+(z-o.z)*(z-o.z);}
@Override public Location clone(){return new Location(world,x,y,z);} @Override public String toString(){return (world==null?"?":world.getName())+" "+getBlockX()+" "+getBlockY()+" "+getBlockZ();}}
