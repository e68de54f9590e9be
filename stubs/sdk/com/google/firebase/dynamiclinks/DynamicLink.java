// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which Maven Central refuses.
// The builder makes the long link from its parts: <domain prefix>/?link=<deep link>&apn=<package>[&efr=1]
// [&st=<title>&sd=<description>&si=<image>]. With no shortening service, the "short" link it hands back is
// that long link, as a successful (already completed) Task.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) { this.uri = uri; }

    public Uri getUri() { return uri; }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private NavigationInfoParameters navigationInfoParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {}

        public Builder setLink(Uri link) { this.link = link; return this; }

        public Builder setDomainUriPrefix(String domainUriPrefix) { this.domainUriPrefix = domainUriPrefix; return this; }

        public Builder setAndroidParameters(AndroidParameters p) { androidParameters = p; return this; }

        public Builder setNavigationInfoParameters(NavigationInfoParameters p) { navigationInfoParameters = p; return this; }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters p) { socialMetaTagParameters = p; return this; }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) throw new IllegalArgumentException("Missing domain URI prefix");
            String prefix = domainUriPrefix.endsWith("/") ? domainUriPrefix : domainUriPrefix + "/";
            Uri.Builder b = Uri.parse(prefix).buildUpon();
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (androidParameters != null) b.appendQueryParameter("apn", androidParameters.packageName);
            if (navigationInfoParameters != null && navigationInfoParameters.forcedRedirectEnabled) {
                b.appendQueryParameter("efr", "1");
            }
            if (socialMetaTagParameters != null) {
                SocialMetaTagParameters s = socialMetaTagParameters;
                if (s.title != null) b.appendQueryParameter("st", s.title);
                if (s.description != null) b.appendQueryParameter("sd", s.description);
                if (s.imageUrl != null) b.appendQueryParameter("si", s.imageUrl.toString());
            }
            return new DynamicLink(b.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri longLink = buildDynamicLink().getUri();
                ShortDynamicLink result = () -> longLink;
                return Tasks.forResult(result);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) { this.packageName = packageName; }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) { this.packageName = packageName; }

            public AndroidParameters build() { return new AndroidParameters(packageName); }
        }
    }

    public static final class NavigationInfoParameters {
        final boolean forcedRedirectEnabled;

        NavigationInfoParameters(boolean forcedRedirectEnabled) { this.forcedRedirectEnabled = forcedRedirectEnabled; }

        public static final class Builder {
            private boolean forcedRedirectEnabled;

            public Builder setForcedRedirectEnabled(boolean enabled) { forcedRedirectEnabled = enabled; return this; }

            public NavigationInfoParameters build() { return new NavigationInfoParameters(forcedRedirectEnabled); }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) { this.title = title; return this; }

            public Builder setDescription(String description) { this.description = description; return this; }

            public Builder setImageUrl(Uri imageUrl) { this.imageUrl = imageUrl; return this; }

            public SocialMetaTagParameters build() { return new SocialMetaTagParameters(title, description, imageUrl); }
        }
    }
}
