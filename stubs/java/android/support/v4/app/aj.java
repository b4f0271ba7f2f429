// Stands in for the support library's NotificationCompat.BigTextStyle under the older build's shortened name aj.
package android.support.v4.app;

public class aj extends bk {
}
