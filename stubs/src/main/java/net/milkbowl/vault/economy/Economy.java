// Stand-in for the Vault API.
package net.milkbowl.vault.economy;
import org.bukkit.OfflinePlayer;
public interface Economy{String getName();boolean isEnabled();String format(double amount);boolean hasAccount(OfflinePlayer player);boolean createPlayerAccount(OfflinePlayer player);double getBalance(OfflinePlayer player);boolean has(OfflinePlayer player,double amount);
EconomyResponse withdrawPlayer(OfflinePlayer player,double amount);EconomyResponse depositPlayer(OfflinePlayer player,double amount);}
