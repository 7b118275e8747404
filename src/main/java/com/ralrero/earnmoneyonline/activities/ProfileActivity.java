/*
 * When created, the screen loads the stored user detail rows and fills the three fields from the
 * first one. Save trims the fields and refuses if any is empty. Otherwise it inserts a row when
 * none exists, or updates the first row by its id. Afterwards it reloads the list, so a second
 * save on the same screen finds the new row and updates it instead of inserting again.
 * detailModelList is the state that onCreate and onClick share, and only its first element is ever
 * read or written.
 */
package com.ralrero.earnmoneyonline.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrero.earnmoneyonline.R;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;
import com.ralrero.earnmoneyonline.model.UserDetailModel;
import com.ralrero.earnmoneyonline.utils.StaticAccess;

import java.util.List;

/**
 * Lets the user store the name, Paytm mobile number and email that withdrawal requests need.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This activity itself, used for the database handler and for toasts.
     */
    Context context;
    DataBaseHandler handler;
    /**
     * Must hold the current rows whenever onClick runs. Its size decides between insert and
     * update, and element 0 gives the id to update.
     */
    List<UserDetailModel> detailModelList;
    EditText etName, etMobile, etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        context = this;

        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        etEmail = findViewById(R.id.etEmail);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        handler = new DataBaseHandler(context);
        // Newest first: the first row is the one shown and updated.
        detailModelList = handler.getAllData_UserDetail();
        // With no stored row, the three fields stay empty.
        if (detailModelList.size() > 0) {
            etName.setText(detailModelList.get(0).getUsername());
            etMobile.setText(detailModelList.get(0).getMobileno());
            etEmail.setText(detailModelList.get(0).getEmailid());
        }
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a field of only spaces count as empty. A lone space in the email field is
        // refused and nothing is stored.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(email)) {
            StaticAccess.showToast(context, "Please fill in every field !!");
        } else if (detailModelList.size() < 1) {
            handler.Insert_UserDetail(name, mobile, email);
            StaticAccess.showToast(context, "User details saved");
        } else {
            // Updates the row by the id that was loaded. After an insert followed by an edit,
            // exactly one row remains, holding the edited values.
            handler.UpdateUserDetail(detailModelList.get(0).getId(), name, mobile, email);
            StaticAccess.showToast(context, "User details updated");
        }
        // Without this reload, a second Save after the first insert would still see an empty list
        // and insert a second row.
        detailModelList = handler.getAllData_UserDetail();
    }
}
