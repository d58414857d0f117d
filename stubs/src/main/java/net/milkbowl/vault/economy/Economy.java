// Vault API stand-in.
package net.milkbowl.vault.economy;
import org.bukkit.OfflinePlayer;
public interface Economy{boolean createPlayerAccount(OfflinePlayer player);double getBalance(OfflinePlayer player);boolean has(OfflinePlayer player,double amount);
EconomyResponse withdrawPlayer(OfflinePlayer player,double amount);EconomyResponse depositPlayer(OfflinePlayer player,double amount);}
