/*
 * Reaches Wi-Fi features that are not public API by using reflection on WifiConfiguration, its
 * linkProperties object, WifiManager and WifiP2pManager. The methods that edit linkProperties
 * first read that object from the configuration, then find a method on it by name and invoke it.
 * Together they can set the IP assignment mode, clear the link properties and add an address,
 * route or DNS server, which configures a static address. Other methods start P2P discovery on one
 * frequency, enable Wi-Fi with a delayed first scan, and read the access-point state. No method
 * catches reflection exceptions, so a lookup that is missing or fails on a device reaches the
 * caller as a checked exception.
 */
package com.draratro.playmemories.mobile.wifi;

import android.annotation.TargetApi;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pManager.ActionListener;
import android.net.wifi.p2p.WifiP2pManager.Channel;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;

public final class WifiHiddenAPIs
{
    public static int WIFI_FREQUENCY_2GHZ;
    public static int WIFI_FREQUENCY_5GHZ;
    public static int WIFI_FREQUENCY_AUTO;

    /**
     * The three values are set here rather than in their declarations. The fields are not final,
     * so they are not compile-time constants and any code can reassign them.
     */
    static 
    {
        WIFI_FREQUENCY_AUTO = 0;
        WIFI_FREQUENCY_5GHZ = 1;
        WIFI_FREQUENCY_2GHZ = 2;
    }

    /**
     * Class.getField finds only public fields, including inherited ones, and throws
     * NoSuchFieldException for any other name. A null obj throws NullPointerException before the
     * lookup.
     */
    private static Object getField(Object obj, String name)
        throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException
    {
        return obj.getClass().getField(name).get(obj);
    }

    public static String getIpAssignment(WifiConfiguration wifiCfg)
        throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException
    {
        Field ipAssignment = wifiCfg.getClass().getField("ipAssignment");
        ipAssignment.setAccessible(true);
        Object value = ipAssignment.get(wifiCfg);
        // The field holds an enum value, and its constant name is returned as a string. A null
        // field value makes the name() call throw NullPointerException.
        String result = ((Enum)value).name();
        AdbLog.debug("WifiHiddenAPIs");
        return result;
    }

    public static void setIpAssignment(WifiConfiguration wifiCfg, String ipAssignment)
        throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException
    {
        Field field = wifiCfg.getClass().getField("ipAssignment");
        field.setAccessible(true);
        // The field's declared enum type is used to turn the string back into a constant. The name
        // must match a constant exactly, case included, or Enum.valueOf throws
        // IllegalArgumentException.
        field.set(wifiCfg, Enum.valueOf((Class)field.getType(), ipAssignment));
        AdbLog.debug("WifiHiddenAPIs");
    }

    public static void clear(WifiConfiguration wifiCfg)
        throws ClassNotFoundException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchFieldException
    {
        Object linkProperties = getField(wifiCfg, "linkProperties");
        // The method is looked up on the class loaded by name and invoked on the object read from
        // the configuration. It takes no arguments.
        Class.forName("android.net.LinkProperties").getDeclaredMethod("clear", new Class[0]).invoke(linkProperties, new Object[0]);
        AdbLog.debug("WifiHiddenAPIs");
    }

    public static void addLinkAddress(WifiConfiguration wifiCfg, InetAddress inetAddr, int prefixLength)
        throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchFieldException, ClassNotFoundException, InstantiationException
    {
        Class cls = Class.forName("android.net.LinkAddress");
        Constructor constructor = cls.getConstructor(new Class[] { InetAddress.class, Integer.TYPE });
        Object linkProperties = getField(wifiCfg, "linkProperties");
        Object linkAdress = constructor.newInstance(new Object[] { inetAddr, Integer.valueOf(prefixLength) });
        // getDeclaredMethod searches only the runtime class of linkProperties, not its
        // superclasses. The parameter type must be exactly the LinkAddress class loaded above.
        linkProperties.getClass().getDeclaredMethod("addLinkAddress", new Class[] { cls }).invoke(linkProperties, new Object[] { linkAdress });
        new StringBuilder("addLinkAddress() : ").append(inetAddr.toString()).append(" / prefix length ").append(prefixLength);
        AdbLog.debug("WifiHiddenAPIs");
    }

    public static void addRoute(WifiConfiguration wifiCfg, InetAddress inetAddr)
        throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, InstantiationException, ClassNotFoundException
    {
        Class cls = Class.forName("android.net.RouteInfo");
        // The route is built from one InetAddress, using the constructor that takes that single
        // argument.
        Constructor constructor = cls.getConstructor(new Class[] { InetAddress.class });
        Object linkProperties = getField(wifiCfg, "linkProperties");
        Object linkRoute = constructor.newInstance(new Object[] { inetAddr });
        linkProperties.getClass().getDeclaredMethod("addRoute", new Class[] { cls }).invoke(linkProperties, new Object[] { linkRoute });
        new StringBuilder("addRoute() : ").append(inetAddr.toString());
        AdbLog.debug("WifiHiddenAPIs");
    }

    public static void addDns(WifiConfiguration wifiCfg, InetAddress inetAddr)
        throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        Object linkProperties = getField(wifiCfg, "linkProperties");
        // The DNS server address is passed to the method as it is, with no wrapper object.
        linkProperties.getClass().getDeclaredMethod("addDns", new Class[] { InetAddress.class }).invoke(linkProperties, new Object[] { inetAddr });
        new StringBuilder("addDns() : ").append(inetAddr.toString());
        AdbLog.debug("WifiHiddenAPIs");
    }

    public static void setInterfaceName(WifiConfiguration wifiCfg, String name)
        throws SecurityException, IllegalArgumentException, NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        Object linkProperties = getField(wifiCfg, "linkProperties");
        // This sets the name of the network interface on the same linkProperties object that the
        // address, route and DNS methods edit.
        linkProperties.getClass().getDeclaredMethod("setInterfaceName", new Class[] { String.class }).invoke(linkProperties, new Object[] { name });
        AdbLog.debug("WifiHiddenAPIs");
    }

    @TargetApi(14)
    public static void discoverOnSpecificFrequency(WifiP2pManager p2pManager, Channel channel, ActionListener listener, int frequency)
        throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
    {
        // The method is looked up on WifiP2pManager itself, with the exact signature (Channel,
        // ActionListener, int). The frequency argument is boxed for invoke.
        Method method = WifiP2pManager.class.getDeclaredMethod("discoverOnSpecificFrequency", new Class[] { Channel.class, ActionListener.class, Integer.TYPE });
        method.invoke(p2pManager, new Object[] { channel, listener, Integer.valueOf(frequency) });
        AdbLog.debug("WifiHiddenAPIs");
    }

    public static void enableWifiWithDelayedFirstScan(WifiManager wifiManager)
        throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
    {
        // This takes no arguments and returns nothing. Success is shown only by invoke returning
        // without an exception.
        Method method = WifiManager.class.getDeclaredMethod("enableWifiWithDelayedFirstScan", new Class[0]);
        method.invoke(wifiManager, new Object[0]);
        AdbLog.debug("WifiHiddenAPIs");
    }

    public static boolean isWifiApEnabled(WifiManager wifiManager)
        throws NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
    {
        Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled", new Class[0]);
        Object obj = method.invoke(wifiManager, new Object[0]);
        // The result is cast to Boolean and unboxed, so a method that returns another type throws
        // ClassCastException, and a null return throws NullPointerException.
        return ((Boolean)obj).booleanValue();
    }
}
