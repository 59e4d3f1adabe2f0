// Stand-in for Firebase Dynamic Links' DynamicLink and its Builder. The long link is the domain prefix
// with the deep link and social tags as query parameters; the short link is the long link's domain plus
// a hash of the long link, computed locally (no server, so short links are not resolved back).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class AndroidParameters {
        private AndroidParameters() {
        }

        public static class Builder {
            public Builder() {
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class SocialMetaTagParameters {
        private final String title;
        private final String description;
        private final Uri imageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder() {
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private SocialMetaTagParameters social;
        private Uri longLink;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            this.social = parameters;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                throw new IllegalArgumentException("A dynamic link needs setLink and setDomainUriPrefix.");
            }
            String prefix = domainUriPrefix.endsWith("/")
                    ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
            Uri.Builder uri = Uri.parse(prefix + "/").buildUpon().appendQueryParameter("link", link.toString());
            if (social != null) {
                if (social.title != null) uri.appendQueryParameter("st", social.title);
                if (social.description != null) uri.appendQueryParameter("sd", social.description);
                if (social.imageUrl != null) uri.appendQueryParameter("si", social.imageUrl.toString());
            }
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
            try {
                Uri longUri = longLink != null ? longLink : buildDynamicLink().getUri();
                if (longUri.getScheme() == null || longUri.getAuthority() == null) {
                    throw new IllegalArgumentException("Not an absolute link: " + longUri);
                }
                String path = hash(longUri.toString(), suffix == ShortDynamicLink.Suffix.UNGUESSABLE ? 17 : 4);
                Uri shortUri = new Uri.Builder().scheme(longUri.getScheme())
                        .authority(longUri.getAuthority()).appendPath(path).build();
                source.setResult(() -> shortUri);
            } catch (RuntimeException e) {
                source.setException(e);
            }
            return source.getTask();
        }

        private static String hash(String text, int length) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
                String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < length; i++) sb.append(alphabet.charAt((digest[i] & 0xff) % alphabet.length()));
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
