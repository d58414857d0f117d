// Stand-in for the Paper 1.21 server.
package standin;
import java.lang.reflect.Method;import java.util.*;import org.bukkit.*;import org.bukkit.command.*;import org.bukkit.entity.Player;import org.bukkit.event.*;import org.bukkit.inventory.*;import org.bukkit.plugin.*;import org.bukkit.plugin.java.JavaPlugin;import org.bukkit.scheduler.*;
public class StandInServer implements Server,PluginManager,ServicesManager,BukkitScheduler{
public final List<String> output=new ArrayList<>();public final Map<String,StandInWorld> worlds=new LinkedHashMap<>();final Map<UUID,StandInPlayer> online=new LinkedHashMap<>(),seen=new HashMap<>();
final List<JavaPlugin> plugins=new ArrayList<>();final Map<Class<?>,RegisteredServiceProvider<?>> services=new HashMap<>();long tick;
record Handler(Listener listener,Method method,EventHandler info,Plugin plugin){}final List<Handler> handlers=new ArrayList<>();
class Task implements BukkitTask{final Plugin plugin;final Runnable run;long next;final long period;boolean cancelled;Task(Plugin plugin,Runnable run,long next,long period){this.plugin=plugin;this.run=run;this.next=next;this.period=period;} public void cancel(){cancelled=true;}}
final List<Task> tasks=new ArrayList<>();
public StandInServer(){for(String w:List.of("world","arrakis","giedi_prime","kaitain","caladan","sigma_draconis_iv"))worlds.put(w,new StandInWorld(this,w));}
public void print(String line){output.add(line);System.out.println(line);}
public <T> void register(Class<T> service,T provider){services.put(service,new RegisteredServiceProvider<>(service,provider,null));}
public void enable(JavaPlugin plugin){plugins.add(plugin);plugin.setEnabled(true);}
public void advance(long ticks){for(long i=0;i<ticks;i++){tick++;for(StandInWorld w:worlds.values())w.tick();for(Task t:new ArrayList<>(tasks))if(!t.cancelled&&t.next<=tick){if(t.period>0)t.next+=t.period;else t.cancelled=true;try{t.run.run();}catch(RuntimeException ex){print("ERROR in task: "+ex);ex.printStackTrace();}}tasks.removeIf(t->t.cancelled);}}
public StandInPlayer join(String name){StandInPlayer p=online.values().stream().filter(o->o.getName().equalsIgnoreCase(name)).findFirst().orElse(null);if(p!=null)return p;
 UUID id=UUID.nameUUIDFromBytes(("OfflinePlayer:"+name).getBytes());p=seen.computeIfAbsent(id,u->new StandInPlayer(this,u,name));org.bukkit.event.player.PlayerLoginEvent login=new org.bukkit.event.player.PlayerLoginEvent(p);callEvent(login);
 if(login.getResult()!=org.bukkit.event.player.PlayerLoginEvent.Result.ALLOWED){print(name+" was refused: "+login.getKickMessage());return null;}
 if(p.loc==null)p.loc=worlds.get("world").getSpawnLocation();p.dead=false;online.put(id,p);print(name+" joined "+p.loc);callEvent(new org.bukkit.event.player.PlayerJoinEvent(p,null));return p;}
public void quit(StandInPlayer p){if(online.containsKey(p.getUniqueId())){callEvent(new org.bukkit.event.player.PlayerQuitEvent(p,null));online.remove(p.getUniqueId());p.view=null;print(p.getName()+" left");}}
public Collection<? extends Player> getOnlinePlayers(){return List.copyOf(online.values());} public Player getPlayer(UUID id){return online.get(id);} public PluginManager getPluginManager(){return this;}
public Player getPlayerExact(String name){return online.values().stream().filter(p->p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);}
public OfflinePlayer getOfflinePlayer(UUID id){return seen.containsKey(id)?seen.get(id):new StandInPlayer(this,id,null);}
public boolean dispatchCommand(CommandSender sender,String line){String[] words=line.trim().replaceFirst("^/","").split("\\s+");for(JavaPlugin p:plugins){PluginCommand c=p.isEnabled()?p.getCommand(words[0].toLowerCase(Locale.ROOT)):null;
 if(c!=null&&c.getExecutor()!=null)return c.getExecutor().onCommand(sender,c,words[0],Arrays.copyOfRange(words,1,words.length));}sender.sendMessage("Unknown command. Type \"/help\" for help.");return false;}
public List<String> complete(CommandSender sender,String line){String[] words=line.replaceFirst("^/","").split(" ",-1);for(JavaPlugin p:plugins){PluginCommand c=p.getCommand(words[0]);if(c!=null&&c.getTabCompleter()!=null)return c.getTabCompleter().onTabComplete(sender,c,words[0],Arrays.copyOfRange(words,1,words.length));}return List.of();}
public int broadcastMessage(String message){print("[broadcast] "+ChatColor.stripColor(message));for(StandInPlayer p:online.values())p.sendMessage(message);return online.size();}
public Plugin getPlugin(String name){return plugins.stream().filter(p->p.getName().equals(name)).findFirst().orElse(null);}
public void registerEvents(Listener listener,Plugin plugin){for(Class<?> c=listener.getClass();c!=null&&c!=Object.class;c=c.getSuperclass())for(Method m:c.getDeclaredMethods()){EventHandler info=m.getAnnotation(EventHandler.class);if(info!=null&&m.getParameterCount()==1){m.setAccessible(true);handlers.add(new Handler(listener,m,info,plugin));}}}
public void callEvent(Event event){for(EventPriority priority:EventPriority.values())for(Handler h:new ArrayList<>(handlers))if(h.info.priority()==priority&&h.method.getParameterTypes()[0].isInstance(event)&&!(h.info.ignoreCancelled()&&event instanceof Cancellable c&&c.isCancelled()))
 try{h.method.invoke(h.listener,event);}catch(ReflectiveOperationException ex){print("ERROR passing "+event.getEventName()+" to "+h.method.getName()+": "+ex.getCause());ex.getCause().printStackTrace();}}
public void disablePlugin(Plugin plugin){if(plugin instanceof JavaPlugin j)j.setEnabled(false);handlers.removeIf(h->h.plugin==plugin);cancelTasks(plugin);}
@SuppressWarnings("unchecked") public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service){return (RegisteredServiceProvider<T>)services.get(service);}
private BukkitTask schedule(Plugin plugin,Runnable run,long delay,long period){Task t=new Task(plugin,run,tick+Math.max(1,delay),period);tasks.add(t);return t;}
public BukkitTask runTask(Plugin plugin,Runnable task){return schedule(plugin,task,1,0);} public BukkitTask runTaskLater(Plugin plugin,Runnable task,long delay){return schedule(plugin,task,delay,0);}
public BukkitTask runTaskTimer(Plugin plugin,Runnable task,long delay,long period){return schedule(plugin,task,delay,Math.max(1,period));}
public void cancelTasks(Plugin plugin){tasks.forEach(t->{if(t.plugin==plugin)t.cancel();});}}
