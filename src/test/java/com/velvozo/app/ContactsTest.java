/*
 * Sets up accounts and a device address book, lets the dashboard send the address book through the
 * contact transfer service, then checks what the server received and what find friends lists.
 * Setup makes a user with a confirmed number, one account with a matching number and one with a
 * matching email. It installs three contacts, one of which matches nobody, and grants contact
 * permission before logging in. A failing network is made by routing only the import request to a
 * closed loopback port.
 */
package com.velvozo.app;

import static com.velvozo.AccountSteps.screenText;
import static com.velvozo.AccountSteps.shows;
import static com.velvozo.AccountSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvozo.AccountSteps;
import com.velvozo.AppHarness;
import com.velvozo.AppTest;
import com.velvozo.R;
import com.velvozo.services.ContactTransferService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A12 and A33: the dashboard sends the address book to the server; find friends lists the contacts using the app. */
public class ContactsTest extends AppTest {

    /** As loggedInWithContacts, once the transfer that the dashboard started has sent the address book. */
    private static Activity dashboardWithContacts(String user) {
        Activity dashboard = loggedInWithContacts(user);
        AccountSteps.runStartedService(ContactTransferService.class);
        // Three contacts are installed, so the server must hold all three before the dashboard is
        // handed back.
        AppHarness.settle(() -> AppHarness.server().contactsOf(user).size() == 3, 20000);
        return dashboard;
    }

    /** A user with a confirmed number who allowed contact access, the address book, and the dashboard after the login. */
    private static Activity loggedInWithContacts(String user) {
        AccountSteps.registerElsewhere(user + "ph");
        // Numbers are built from characters 1 and 2 of the name, so names need at least three
        // characters; for a12user this gives +989121111277, which the contact 0912 111 1277
        // matches in local form.
        AccountSteps.confirmNumberElsewhere(user + "ph", "+98912111" + user.substring(1, 3) + "77");
        AccountSteps.registerElsewhere(user + "ml");
        AccountSteps.registerElsewhere(user);
        AccountSteps.confirmNumberElsewhere(user, "+98912111" + user.substring(1, 3) + "00");
        // The access answer is set on the server before login, so the dashboard can start the
        // transfer without asking.
        AccountSteps.act(user, "contactAccessSet/accesstype/yes/");
        AccountSteps.DeviceContacts.install(
                new String[]{"Friend Phone", "0912 111 " + user.substring(1, 3) + "77", null},
                new String[]{"Friend Mail", null, user + "ml@mail.example"},
                new String[]{"Stranger", "0935 000 0000", null});
        // Permission is granted to the whole application, so the service's contact read succeeds
        // too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity dashboard = AppHarness.logIn(AppHarness.launch(), user, AppHarness.PASSWORD);
        assertEquals(DashboardActivity.class, dashboard.getClass());
        return dashboard;
    }

    /** Runs the contact transfer that the app started, to its end. */
    private static void runTransfer() {
        Intent start;
        // Each call takes the next started service off the queue, so anything started before the
        // transfer is skipped; the loop relies on a transfer having been started.
        do start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!start.getComponent().getClassName().equals(ContactTransferService.class.getName()));
        Service transfer = Robolectric.buildService(ContactTransferService.class, start).create().startCommand(0, 1).get();
        // The transfer counts as finished once the service stops itself, with up to a minute
        // allowed.
        assertTrue(AppHarness.settle(() -> shadowOf(transfer).isStoppedBySelf(), 60000));
    }

    @Test
    public void contactsUpload() {
        dashboardWithContacts("a12user");

        List<String> sent = AppHarness.server().contactsOf("a12user");
        assertTrue(sent.toString(), sent.contains("Friend Phone: 0912 111 1277"));
        assertTrue(sent.toString(), sent.contains("Friend Mail: a12userml@mail.example"));
        assertTrue(sent.toString(), sent.contains("Stranger: 0935 000 0000"));
    }

    @Test
    public void contactsOfAFailedUploadAreSentOnTheNextStart() {
        // The network fails the upload: its request for the import form finds no proxy listening.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only import-form paths go to port 1 on loopback, where nothing listens; every
                // other request uses the system's selector as before.
                return uri.getPath().contains("profileMobileImportForm")
                        ? List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1))) : system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            loggedInWithContacts("a21lost");
            runTransfer();
        } finally {
            // Restoring in finally keeps the broken route out of later tests even if login or the
            // transfer throws.
            ProxySelector.setDefault(system);
        }
        assertEquals(List.of(), AppHarness.server().contactsOf("a21lost"));

        // The next start of the app sends them all.
        AppHarness.launch();
        runTransfer();
        assertEquals(3, AppHarness.server().contactsOf("a21lost").size());
    }

    @Test
    public void contactsUsingTheAppListed() {
        Activity dashboard = dashboardWithContacts("a33user");

        AccountSteps.openDrawer(dashboard);
        AccountSteps.tapText(dashboard, "Find friends");
        AppHarness.settle(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 20000);
        Activity list = AccountSteps.next(dashboard);
        assertTrue(screenText(list), shows(list, "Friend Mail", 20000));
        String text = screenText(list);
        assertTrue(text, text.contains("My contacts in Velvozo"));
        assertTrue(text, text.contains("Friend Phone"));
        // Stranger's number matches no account, so only contacts using the app are listed.
        assertFalse(text, text.contains("Stranger"));

        // "Show contact" opens the address book's entry, found by the number or else by the email.
        assertEquals("content://com.android.contacts/contacts/lookup/key1/1", showContact(list, "Friend Phone"));
        assertEquals("content://com.android.contacts/contacts/lookup/key2/2", showContact(list, "Friend Mail"));
    }

    private static String showContact(Activity list, String name) {
        tap(button(row(list.getWindow().getDecorView(), name), "Show contact"));
        AppHarness.settle(() -> shadowOf(list).peekNextStartedActivity() != null, 20000);
        Intent contact = shadowOf(list).getNextStartedActivity();
        // When nothing starts, the latest toast's text goes into the failure message to show what
        // the app said instead.
        if (contact == null) throw new AssertionError(name + ": " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        return contact.getData().toString();
    }

    /** The list row that shows this text. */
    private static View row(View v, String text) {
        // A row is a view group placed directly in a RecyclerView whose text contains the string;
        // requiring that parent returns the whole row rather than an inner label. The search is
        // depth-first and returns the first match.
        if (v instanceof ViewGroup && v.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                && AppHarness.visibleText(v).contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View button(View v, String text) {
        // Matches the whole text exactly, unlike row, which accepts a part.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = button(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void contactAccessAnsweredNoLeavesNoWaitOnComingBack() {
        AccountSteps.registerElsewhere("a12none");
        AccountSteps.confirmNumberElsewhere("a12none", "+989121119900");
        Activity dashboard = AppHarness.logIn(AppHarness.launch(), "a12none", AppHarness.PASSWORD);
        AccountSteps.openDrawer(dashboard);
        AccountSteps.tapText(dashboard, "Find friends");
        assertTrue(screenText(dashboard), shows(dashboard, "Access to contacts", 20000));
        AppHarness.settle(() -> false, 1000);

        // The user leaves the app and comes back: the question shows again, with no wait over it.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause, stop, restart, start and resume follow the order Android uses when the user
        // leaves and returns, so the screen's return code runs as on a device.
        instrumentation.callActivityOnPause(dashboard);
        instrumentation.callActivityOnStop(dashboard);
        instrumentation.callActivityOnRestart(dashboard);
        instrumentation.callActivityOnStart(dashboard);
        instrumentation.callActivityOnResume(dashboard);
        AppHarness.settle(() -> false, 1000);
        // Dismissed dialogs stay in the shown list, so only those still showing are checked for
        // the wait text.
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppHarness.visibleText(d.getWindow().getDecorView()).contains("Please wait")));
    }
}
