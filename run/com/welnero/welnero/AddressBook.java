package com.welnero.welnero;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's address book, served as its contacts provider: contacts read from a file of "name,number[,number...]"
 * lines (a contact's id is its line number), with a phone row for each number. The contacts app's insert and edit
 * screens add a contact or a number through add and edit, which write the file back.
 */
public class AddressBook extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "contact_id", "display_name", "has_phone_number", "data1"};
    private static final List<String[]> contacts = new ArrayList<>();
    private static File file;

    /** Serves the contacts of the file (if it exists, else these "name,number" lines) as the phone's contacts. */
    public static void serve(File from, String... lines) {
        file = from;
        contacts.clear();
        try {
            for (String line : from != null && from.exists() ? Files.readAllLines(from.toPath()) : List.of(lines)) {
                if (!line.trim().isEmpty()) contacts.add(line.split(","));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
    }

    /** A new contact, as the contacts app's insert screen saves it; gives its URI. */
    public static Uri add(String name, String number) {
        contacts.add(number == null ? new String[]{String.valueOf(name)} : new String[]{String.valueOf(name), number});
        save();
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contacts.size());
    }

    /** A number added to the contact, as the contacts app's edit screen saves it. */
    public static void edit(Uri contact, String number) {
        int i = (int) ContentUris.parseId(contact) - 1;
        contacts.set(i, (String.join(",", contacts.get(i)) + "," + number).split(","));
        save();
    }

    /** The id of the first contact with this name, or 0. */
    public static int find(String name) {
        for (int i = 0; i < contacts.size(); i++) if (contacts.get(i)[0].equals(name)) return i + 1;
        return 0;
    }

    /** The contacts, as "name number" items. */
    public static String names() {
        StringBuilder names = new StringBuilder();
        for (String[] c : contacts) names.append(names.length() == 0 ? "[" : ", ").append(String.join(" ", c));
        return names.append(names.length() == 0 ? "[]" : "]").toString();
    }

    private static void save() {
        if (file == null) return;
        List<String> lines = new ArrayList<>();
        for (String[] c : contacts) lines.add(String.join(",", c));
        try {
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All contacts, or the one of a contact URI, or those whose contact_id is the selection's argument: a row for each
     * contact, or for each number of the phone rows (data URIs). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String last = uri.getLastPathSegment();
        long only = last != null && last.matches("\\d+") ? Long.parseLong(last)
                : selection != null && selection.contains("contact_id") && args != null ? Long.parseLong(args[0]) : 0;
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        for (int i = 0; i < contacts.size(); i++) {
            if (only != 0 && only != i + 1) continue;
            String[] c = contacts.get(i);
            boolean phones = uri.getPath().startsWith("/data");
            for (int n = 1; n < (phones ? c.length : 2); n++) {
                Object[] row = {i + 1, i + 1, c[0], c.length > 1 ? "1" : "0", n < c.length ? c[n] : null};
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (int k = 0; k < COLUMNS.length; k++) builder.add(COLUMNS[k], row[k]);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
