/*
 * Collects a free-text report and stores it in one of three database locations chosen by the
 * launch extras: a group report, a contact report, or an application report. Each newInstance
 * variant sets a different mix of extras, and onCreate reads them once into fields. saveReport
 * picks a branch from those flags and pushes a map with a seconds timestamp and the reporter's
 * uid, then closes the screen on success. A group report can also set the user's chat room entry
 * to false once the report is stored. The send button is enabled only while the text box holds
 * text.
 */
package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.Date;
import java.util.HashMap;

public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_report)
    EditText reportText;
    @BindView(R.id.btn_save_report)
    Button saveReport;

    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * groupId is null unless the group variant launched the screen. contactId is "" from the plain
     * variant and the given id from the contact variant.
     */
    private String groupId;
    private String contactId;
    private boolean isReportingContact;
    private boolean isReportingGroup;
    private boolean isLeavingGroup;

    /**
     * These extra keys are shared by the three newInstance variants and onCreate; changing one
     * side without the other makes onCreate fall back to its defaults.
     */
    private static final String IS_REPORTING_CONTACT = "is_reporting_contact";
    private static final String IS_REPORTING_GROUP = "is_reporting_group";
    private static final String IS_LEAVING_GROUP = "is_leaving_group";
    private static final String REPORTING_GROUP_UID = "reporting_group_uid";
    private static final String REPORTING_CONTACT_UID = "reporting_contact_uid";

    /**
     * No group flags are set here, so onCreate reads both as false and a save goes to the
     * application reports.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra(IS_REPORTING_CONTACT, false);
        intent.putExtra(REPORTING_CONTACT_UID, "");
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String contactUid) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra(IS_REPORTING_CONTACT, true);
        intent.putExtra(REPORTING_CONTACT_UID, contactUid);
        context.startActivity(intent);
    }

    /**
     * IS_REPORTING_CONTACT is left unset here, and it would not matter anyway because saveReport
     * checks the group branch first.
     */
    public static void newInstance(Context context, String groupUid, boolean isLeavingGroup) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra(IS_LEAVING_GROUP, isLeavingGroup);
        intent.putExtra(IS_REPORTING_GROUP, true);
        intent.putExtra(REPORTING_GROUP_UID, groupUid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);

        groupId = getIntent().getStringExtra(REPORTING_GROUP_UID);
        contactId = getIntent().getStringExtra(REPORTING_CONTACT_UID);
        // Missing booleans default to false, so an intent from outside these variants behaves like
        // an application report.
        isLeavingGroup = getIntent().getBooleanExtra(IS_LEAVING_GROUP, false);
        isReportingGroup = getIntent().getBooleanExtra(IS_REPORTING_GROUP, false);
        isReportingContact = getIntent().getBooleanExtra(IS_REPORTING_CONTACT, false);

        actionBar.setTitle(R.string.report).setBackEnabled(true, null);
        // Disabled until the first edit, because saveReport drops an empty report anyway.
        saveReport.setEnabled(false);
        reportText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every change, so deleting all the text disables the button again.
                // Whitespace-only text still counts as non-empty.
                saveReport.setEnabled(reportText.getText().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.btn_save_report)
    protected void saveReport() {
        String reported = reportText.getText().toString();

        // Guards against a click arriving while the box is empty; both tests are true only for the
        // empty string.
        if (reported.equals("") || reported.length() < 1) return;

        // Milliseconds since the epoch divided by 1000 with integer division gives whole seconds;
        // for example, 12345 ms becomes 12.
        long time = (new Date()).getTime() / 1000L;
        // Group wins over contact: with both flags true, the report goes only to the group branch.
        if (isReportingGroup) {
            reportGroup(reported, time);
        } else if (isReportingContact) {
            reportContact(reported, time);
        } else {
            reportApplication(reported, time);
        }
    }

    private void reportGroup(final String reported, final long time) {
        // Without a group id the report is dropped silently, with no toast, and the screen stays
        // open.
        if (groupId == null || groupId.equals("")) return;

        HashMap<String, Object> map = new HashMap<String, Object>() {{
            put(FireKey.ReportContact.time, time);
            put(FireKey.ReportContact.reported, reported);
            put(FireKey.ReportContact.reporter, mAuth.getUid());
        }};

        // push() creates a new child under reportedGroups/<groupId>, so repeated reports pile up
        // instead of overwriting each other.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.reportedGroups).child(groupId).push()
                .setValue(map, ((databaseError, databaseReference) -> {
                    if (databaseError != null) {
                        Toast.makeText(this, "Unable to report the group. Please try again.", Toast.LENGTH_SHORT).show();
                        Log.e(ContactUsActivity.class.getSimpleName(), databaseError.getMessage());
                        return;
                    }

                    // Leaving is attempted only after the report write succeeds; a failed report
                    // leaves membership unchanged.
                    if (isLeavingGroup) {
                        leaveGroup();
                    }

                    Toast.makeText(this, "Group reported successfully.", Toast.LENGTH_SHORT).show();
                    // finish() runs right after leaveGroup starts its write, without waiting for
                    // that write to complete.
                    finish();
                }));
    }

    private void leaveGroup() {
        // Sets the user's entry under chatRooms/<groupId> to false rather than removing it.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.chatRooms).child(groupId)
                .child(mAuth.getUid()).setValue(false)
                .addOnCompleteListener(task -> {
                   // On failure the exception is logged and a retry hint is shown.
                   if (!task.isSuccessful()) {
                       Toast.makeText(this, "Unable to leave the group. Please try again.", Toast.LENGTH_SHORT).show();
                       Log.e(ContactUsActivity.class.getSimpleName(), "Leaving the group failed", task.getException());
                       return;
                   }
                   Toast.makeText(this, "You have left the group successfully.", Toast.LENGTH_SHORT).show();
                });
    }

    private void reportContact(final String reported, final long time) {
        // As with groups, a null or empty contact id drops the report silently; the plain launch
        // variant passes "".
        if (contactId == null || contactId.equals("")) return;

        HashMap<String, Object> map = new HashMap<String, Object>() {{
            put(FireKey.ReportContact.time, time);
            put(FireKey.ReportContact.reported, reported);
            put(FireKey.ReportContact.reporter, mAuth.getUid());
        }};

        // Stored under reportedContacts/<contactId> with the same field set as group reports.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.reportedContacts).child(contactId).push()
                .setValue(map, ((databaseError, databaseReference) -> {
                    if (databaseError != null) {
                        Toast.makeText(this, "Unable to report contact. Please try again.", Toast.LENGTH_SHORT).show();
                        Log.e(ContactUsActivity.class.getSimpleName(), databaseError.getMessage());
                        return;
                    }

                    Toast.makeText(this, "Contact reported successfully.", Toast.LENGTH_SHORT).show();
                    finish();
                }));
    }

    private void reportApplication(final String reported, final long time) {
        // Application reports use the Report key set and are pushed directly under
        // contactUsReports, with no per-target child.
        HashMap<String, Object> map = new HashMap<String, Object>() {{
            put(FireKey.Report.text, reported);
            put(FireKey.Report.time, time);
            put(FireKey.Report.user, mAuth.getUid());
        }};

        FirebaseManager.getInstance().getDatabaseFor(FireKey.contactUsReports).push()
                .setValue(map, ((databaseError, databaseReference) -> {
                    if (databaseError != null) {
                        Toast.makeText(this, "Unable to submit report. Please try again.", Toast.LENGTH_SHORT).show();
                        Log.e(ContactUsActivity.class.getSimpleName(), databaseError.getMessage());
                        return;
                    }

                    Toast.makeText(this, "Report submitted successfully.", Toast.LENGTH_SHORT).show();
                    finish();
                }));
    }
}
