/*
 * Static helpers that query the device and its installed apps: version parsing, network addresses,
 * foreground state, package checks, telephony identifiers and build fields. The methods share no
 * state; getMacAddress finds its interface through getLocalIpAddress. Several lookups swallow
 * failures and answer null, 0, an empty string or false instead of throwing.
 */
package sjy.com.refuel.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DeviceUtils {

    // "x.y.z" -> x * 1000 + y * 100 + z; 0 for any other form
    public static int parseVersionCode(String versionName) {
        // For example "2.3.4" gives 2304, while "1.2", null or a non-numeric part gives 0. The
        // split needs exactly three parts, and any exception is caught. The dot is escaped because
        // split takes a regular expression.
        int versionCode = 0;
        try {
            String[] vs = versionName.split("\\.");
            if (vs.length == 3) {
                versionCode = Integer.parseInt(vs[0]) * 1000
                        + Integer.parseInt(vs[1]) * 100 + Integer.parseInt(vs[2]);
            }
        } catch (Exception e) {

        }
        return versionCode;
    }

    public static String getMacAddress() {
        try {
            // The interface is found from the first non-loopback IPv4 address. When there is none,
            // a later lookup fails and the caught exception makes the result null.
            InetAddress inetAddress = getLocalIpAddress();
            NetworkInterface network = NetworkInterface.getByInetAddress(inetAddress);
            byte[] mac = network.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff".
                String s = Integer.toHexString(mac[i] & 0xFF);
                // 0 + s is string concatenation that left-pads single digits: byte 0x0A gives "a",
                // then "0a", upper-cased later to "0A".
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // Only the most recent task is inspected. The app counts as foreground when that task has
        // running activities, the screen is on and its top activity belongs to this package.
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        ComponentName componentName = info.topActivity;
        if (info.numRunning > 0 && pm.isScreenOn()) {
            if (componentName != null && componentName.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Names are copied into a list and matched exactly, so a null list gives false.
        List<PackageInfo> pinfos = context.getPackageManager().getInstalledPackages(0);
        List<String> pNames = new ArrayList<>();
        if (pinfos != null) {
            for (int i = 0; i < pinfos.size(); i++) {
                pNames.add(pinfos.get(i).packageName);
            }
        }
        return pNames.contains(packageName);
    }

    // First non-loopback IPv4 address, or null
    public static InetAddress getLocalIpAddress() {
        InetAddress address = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                // The update clause resets address to null after each rejected candidate. When an
                // interface runs out of addresses, the check below sees null and moves on; the
                // break keeps a match.
                for (Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses(); enumIPAddr.hasMoreElements(); address = null) {
                    address = enumIPAddr.nextElement();
                    // Addresses whose text contains a colon are IPv6 and are skipped.
                    if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(":") == -1) {
                        break;
                    }
                }
                if (address != null) {
                    break;
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return address;
    }

    public static boolean isAlipayInstalled(Context context) {
        // Counts the app as installed when some activity can handle a view intent for this fixed
        // URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        return it.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isWechatInstalled(Context context) {
        List<PackageInfo> pinfos = context.getPackageManager().getInstalledPackages(0);
        if (pinfos != null) {
            for (int i = 0; i < pinfos.size(); i++) {
                String pn = pinfos.get(i).packageName;
                // Returns at the first exact match of one fixed package name.
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String getDeviceId2(Context context) {
        String deviceId = null;
        // Without telephony permission the SecurityException is swallowed and null is returned;
        // the two methods below follow the same pattern.
        try {
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException se) {
        }
        return deviceId;
    }

    public static String getSimSerialNumber2(Context context) {
        String simSerialNumber = null;
        try {
            simSerialNumber = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (SecurityException se) {
        }
        return simSerialNumber;
    }

    public static String getSubscriberId2(Context context) {
        String number = null;
        try {
            number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException se) {
        }
        return number;
    }

    public static String getAppVersionName(Context context) {
        // Stays "" if this package's info cannot be found.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isNetworkAvailable(Context context) {
        // No manager and no active network both mean false.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        } else {
            NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
            return mNetworkInfo != null && mNetworkInfo.isAvailable();
        }
    }

    public static String getDeviceSerial(Context context) {
        String serial = null;
        // A SecurityException here is swallowed, leaving null.
        try {
            serial = Build.getSerial();
        } catch (SecurityException se) {
        }
        return serial;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
