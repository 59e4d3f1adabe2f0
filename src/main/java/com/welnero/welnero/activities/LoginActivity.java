package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.Constants;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.models.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Asks for the country and phone number, sends the SMS code, and opens the verification screen
 * with the verification id. The full number is kept for the profile that UserManager creates.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;
    @BindView(R.id.etPhone)
    EditText etPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_login).setRightText(R.string.btn_next, this::sendCode);

        List<String> countries = new ArrayList<>();
        for (Country country : Constants.countryList) {
            countries.add(country.getName() + " (" + country.getDialCode().trim() + ")");
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(adapter);
    }

    private void sendCode() {
        KeyboardHelper.getInstance().hideKeyboard(this);
        String number = etPhone.getText().toString().replace(" ", "");
        if (number.isEmpty()) {
            Snackbar.make(coordinatorLayout, R.string.snack_enter_number, Snackbar.LENGTH_SHORT).show();
            return;
        }
        Country country = Constants.countryList.get(spinnerCountry.getSelectedItemPosition());
        String mobileNo = country.getDialCode().replace(" ", "") + number;
        getSharedPreferences("welnero_prefs", Context.MODE_PRIVATE).edit().putString("mobile_no", mobileNo).apply();

        showProgressDialog(getString(R.string.msg_sending_code));
        PhoneAuthProvider.getInstance().verifyPhoneNumber(mobileNo, 60, TimeUnit.SECONDS, this,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                        hideProgressDialog();
                        Intent intent = new Intent(LoginActivity.this, VerifyActivity.class);
                        intent.putExtra("verification_id", verificationId);
                        startActivity(intent);
                    }

                    @Override
                    public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(@NonNull FirebaseException e) {
                        hideProgressDialog();
                        Snackbar.make(coordinatorLayout, R.string.snack_invalid_number, Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
