/*
 * Maps each RequestType to an endpoint URL string, held in a static map that a lazily created
 * singleton fills. The private constructor always adds four fixed endpoints. When a current user
 * exists, it also adds user-specific endpoints, with that user's name and password formatted into
 * luser/lpass path segments and a literal {param} token left in place. get() builds the map on
 * first use, then swaps {param} for its trimmed first argument. Templates keep the user who was
 * current at build time, so dispose() must run when that user changes; the next get() or init()
 * then rebuilds the map from the new User state.
 */
package com.velvozo.model;

import java.util.HashMap;
import java.util.Locale;

public class RequestURI {
    /**
     * Shared by every caller; the constructor only adds entries and nothing removes them except
     * dispose(). A type with no entry (for example any user-specific type when no user was current
     * at build time) makes get() return null without a parameter, and throw NullPointerException
     * with one.
     */
    private static HashMap<RequestType, String> uris = new HashMap<RequestType, String>();
    /**
     * Null both before the first init() and after dispose(); the map is rebuilt only when this is
     * null.
     */
    private static RequestURI singleton = null;

    /**
     * Returns the existing instance untouched, so the URLs keep the user who was current when it
     * was first built; construction happens only on the first call or after dispose().
     */
    public static RequestURI init() {
        if (singleton == null) {
            singleton = new RequestURI();
        }
        return singleton;
    }

    /**
     * Runs only from init(), and the static map is filled as a side effect of construction.
     */
    private RequestURI() {
        uris.put(RequestType.SIGN_UP, "http://www.photoshare.example/etc/api/signupForm/devicetype/android/");
        uris.put(RequestType.CATEGORIES, "http://www.photoshare.example/etc/api/category");
        uris.put(RequestType.POPULAR, "http://www.photoshare.example/etc/api/photoListByTop/perpage/20/");
        uris.put(RequestType.ABOUT, "http://www.photoshare.example/etc/api/about");
        // With no current user, only the four fixed entries above exist.
        if (User.getCurrentUser() != null) {
            // %1$s and %2$s are positional, taking the user name and password in that order;
            // Locale.US keeps the formatting independent of the device locale. String.format
            // treats only % sequences as specifiers, so the {param} token in other templates
            // passes through unchanged for get() to fill later.
            uris.put(RequestType.PROFILE_OFFICIAL, String.format(Locale.US, "http://www.photoshare.example/etc/api/official/luser/%1$s/lpass/%2$s/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            // The {param} slot here comes before the credentials; get() fills it with whatever
            // first argument the caller supplies.
            uris.put(RequestType.CHECK_UPDATE, String.format(Locale.US,"http://www.photoshare.example/etc/api/update/version/{param}/app/android/luser/%1$s/lpass/%2$s/",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            uris.put(RequestType.ADVERTISE, String.format(Locale.US, "http://www.photoshare.example/etc/api/advertise/luser/%1$s/lpass/%2$s/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_CHANGE_STATUS, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileEditIsPublic/type/{param}/luser/%1$s/lpass/%2$s/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            // Same template as PROFILE_ALBUMS_SEND_PHOTO below except the page size: 10 here, 40
            // there.
            uris.put(RequestType.PROFILE_ALBUMS, String.format(Locale.US, "http://www.photoshare.example/etc/api/albumlistbyuser/username/{param}/luser/%1$s/lpass/%2$s/perpage/10/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_ALBUMS_SEND_PHOTO, String.format(Locale.US, "http://www.photoshare.example/etc/api/albumlistbyuser/username/{param}/luser/%1$s/lpass/%2$s/perpage/40/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_MOBILE_GET_SMS_NUMBERS, String.format(Locale.US,"http://www.photoshare.example/etc/api/smsNo/luser/%1$s/lpass/%2$s/",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            uris.put(RequestType.CONTACT_ACCESS_GET, String.format(Locale.US, "http://www.photoshare.example/etc/api/contactAccessGet/luser/%1$s/lpass/%2$s/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.CONTACT_ACCESS_SET, String.format(Locale.US, "http://www.photoshare.example/etc/api/contactAccessSet/accesstype/yes/luser/%1$s/lpass/%2$s/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_MOBILE_STATUS, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileMobileStatus/luser/%1$s/lpass/%2$s/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PHOTO_COMMENT, String.format(Locale.US, "http://www.photoshare.example/etc/api/commentlistbyuid/uid/{param}/luser/%1$s/lpass/%2$s/perpage/20/order/desc", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.CATEGORY_PHOTOS, String.format(Locale.US, "http://www.photoshare.example/etc/api/photoListByCat/catid/{param}/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.NOTIFY_COUNT, String.format(Locale.US, "http://www.photoshare.example/etc/api/notifyCnt/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_ALBUMS_PHOTOS, String.format(Locale.US, "http://www.photoshare.example/etc/api/photoListByAlbum/albumid/{param}/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_EDIT, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileEditForm/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_CHANGE_PASSWORD, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileEditPassForm/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_SET_MOBILE, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileMobileSetForm/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_SET_MOBILE_ACTIVATION, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileMobileCheckForm/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_SEND_CONTACTS, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileMobileImportForm/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_MOBILE_REL, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileMobileRel/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_UPLOAD_AVATAR, String.format(Locale.US,"http://www.photoshare.example/etc/api/profilePicUploadForm/luser/%1$s/lpass/%2$s",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            uris.put(RequestType.SINGLE_PHOTO, String.format(Locale.US, "http://www.photoshare.example/etc/api/photo/uid/{param}/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.NOTIFICATIONS, String.format(Locale.US, "http://www.photoshare.example/etc/api/notify/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            // GCM_REGISTER and GCM_UNREGISTER share one shape and differ only in the action
            // segment; {param} takes the registration id.
            uris.put(RequestType.GCM_REGISTER, String.format(Locale.US, "http://www.photoshare.example/etc/api/gcmregister/registerid/{param}/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PHOTO, String.format(Locale.US, "http://www.photoshare.example/etc/api/photo/uid/{param}/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.GCM_UNREGISTER, String.format(Locale.US, "http://www.photoshare.example/etc/api/gcmunregister/registerid/{param}/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_PHOTOS, String.format(Locale.US, "http://www.photoshare.example/etc/api/photolistbyuser/username/{param}/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_FOLLOWERS, String.format(Locale.US, "http://www.photoshare.example/etc/api/profilefollwers/username/{param}/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_FOLLOWERS_PENDING, String.format(Locale.US, "http://www.photoshare.example/etc/api/profilefollowerspending/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_FOLLOWINGS, String.format(Locale.US, "http://www.photoshare.example/etc/api/profilefollowing/username/{param}/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.PHOTO_LIKE_LIST, String.format(Locale.US, "http://www.photoshare.example/etc/api/photoLikeList/uid/{param}/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.POST_PHOTO, String.format(Locale.US, "http://www.photoshare.example/etc/api/photoNewForm/luser/%1$s/lpass/%2$s/devicetype/android/",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            uris.put(RequestType.POST_ALBUM, String.format(Locale.US, "http://www.photoshare.example/etc/api/albumNewForm/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.EDIT_ALBUM, String.format(Locale.US, "http://www.photoshare.example/etc/api/albumEditForm/albumid/{param}/luser/%1$s/lpass/%2$s", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            uris.put(RequestType.POST_COMMENT, String.format(Locale.US, "http://www.photoshare.example/etc/api/commentNewForm/uid/{param}/luser/%1$s/lpass/%2$s",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_INFO, String.format(Locale.US, "http://www.photoshare.example/etc/api/profile/username/{param}/luser/%1$s/lpass/%2$s/",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            uris.put(RequestType.PROFILE_SEARCH, String.format(Locale.US, "http://www.photoshare.example/etc/api/profileSearch/searchtxt/{param}/luser/%1$s/lpass/%2$s/",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            uris.put(RequestType.PHOTO_SEARCH, String.format(Locale.US, "http://www.photoshare.example/etc/api/photosearch/searchtxt/{param}/luser/%1$s/lpass/%2$s/",User.getCurrentUser().getUserName(),User.getCurrentUser().getPassword()));
            // Guests get the top-photos listing as their dashboard: the same URL as POPULAR, with
            // no credentials. Other users get the following-based listing.
            if (!User.isGuest()) {
                uris.put(RequestType.DASHBOARD, String.format(Locale.US, "http://www.photoshare.example/etc/api/photoListByFollowing/luser/%1$s/lpass/%2$s/perpage/20/", User.getCurrentUser().getUserName(), User.getCurrentUser().getPassword()));
            } else {
                uris.put(RequestType.DASHBOARD, "http://www.photoshare.example/etc/api/photoListByTop/perpage/20/");
            }
        }
    }

    /**
     * Covers only the four fixed types and returns null for all others; params is not read.
     */
    private static String getURL(RequestType requestType, String... params) {
        switch (requestType) {
            case SIGN_UP:
                return "http://www.photoshare.example/etc/api/signupForm/devicetype/android/";
            case CATEGORIES:
                return "http://www.photoshare.example/etc/api/category";
            case POPULAR:
                return "http://www.photoshare.example/etc/api/photoListByTop/perpage/20/";
            case ABOUT:
                return "http://www.photoshare.example/etc/api/about";
            default:
                return null;
        }
    }

    /**
     * Clearing the map as well as the singleton removes user-specific entries, so a rebuild with
     * no current user won't keep entries from a previous user.
     */
    public static void dispose() {
        uris.clear();
        singleton = null;
    }

    /**
     * Accepts any number of parameters, but only the first one affects the returned URL.
     */
    public static String get(RequestType requestType, String... params) {
        StringBuilder urlBuilder = new StringBuilder();
        // Joins the parameters with no separator, e.g. "a", "b" gives "ab".
        for (int i = 0; i < params.length; i++) {
            urlBuilder.append(params[i]);
        }
        new StringBuilder().append(requestType.toString()).append(", params:").append(urlBuilder.toString());
        // Lazily builds the map, so calling get() without an explicit init() still works.
        if (singleton == null) {
            init();
        }
        // The first non-empty parameter fills the {param} placeholder
        if (params.length > 0 && params[0] != null && params[0].length() > 0) {
            // String.replace swaps every {param} occurrence. For example, PHOTO with "  42 "
            // becomes .../photo/uid/42/luser/... after the trim.
            return uris.get(requestType).replace("{param}", params[0].trim());
        }
        // With no parameter, or a null or empty first one, the template comes back as stored,
        // literal {param} included.
        return uris.get(requestType);
    }

}
