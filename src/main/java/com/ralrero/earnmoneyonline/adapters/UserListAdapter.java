/*
 * Shows withdrawal records as RecyclerView rows, each with a 1-based row number, the record's
 * date, and its points followed by the status in parentheses. The constructor opens
 * DataBaseHandler and loads the user detail rows once, so rows added later are not seen by this
 * adapter. Tapping a row's card opens a dialog that joins the first loaded user row with that
 * record's points and gateway.
 */
package com.ralrero.earnmoneyonline.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.earnmoneyonline.R;
import com.ralrero.earnmoneyonline.databases.DataBaseHandler;
import com.ralrero.earnmoneyonline.model.UserDetailModel;
import com.ralrero.earnmoneyonline.model.WithdrawnModel;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.FriendListViewholder> {



    Context mContext;
    List<WithdrawnModel> withdrawList;
    DataBaseHandler handler;
    /**
     * Read once in the constructor; the dialog uses only index 0, which, given the handler's id
     * DESC order, is the user row with the highest id.
     */
    List<UserDetailModel> detailModelList;



    public UserListAdapter(Context context, List<WithdrawnModel> withdraws) {
        this.withdrawList = withdraws;
        this.mContext = context;
        // Building the handler also runs createDatabase, so on first use the asset database is
        // copied here if no database file opens yet.
        handler     = new DataBaseHandler(mContext);
        detailModelList = handler.getAllData_UserDetail();
    }

    @NonNull
    @Override
    public FriendListViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.user_list_row, null);
        return new FriendListViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListAdapter.FriendListViewholder viewholder, final int position) {
        // position is 0-based, so the first row shows 1.
        viewholder.tvNumber.setText(String.valueOf(position+1));
        viewholder.tvName.setText(withdrawList.get(position).getDate());
        viewholder.tvDescription.setText(withdrawList.get(position).getWithdrawn_point()+" ("+withdrawList.get(position).getStatus()+")");
        viewholder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the record by the position captured when this row was bound.
                showUserInfoDialog(withdrawList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return withdrawList.size();
    }


    public class FriendListViewholder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvNumber,tvName,tvDescription;

        public FriendListViewholder(View itemView) {
            super(itemView);
            cardView             =  itemView.findViewById(R.id.cardView);
            tvNumber             =  itemView.findViewById(R.id.ivnumber);
            tvName               =  itemView.findViewById(R.id.tvName);
            tvDescription        =  itemView.findViewById(R.id.tvDescription);
        }
    }

    private void showUserInfoDialog(WithdrawnModel model) {
        // With no user row stored, a tap shows nothing.
        if (detailModelList.size()>0) {
            String msg = "Name: " + detailModelList.get(0).getUsername() + "\nPaytm Mobile: " + detailModelList.get(0).getMobileno() + "\nEmail: " + detailModelList.get(0).getEmailid() + "\nWithdraw Points: " + model.getWithdrawn_point() + "\nPayment Gateway: "+model.getGateway();
            // Not cancelable, so only the Ok button closes the dialog.
            new AlertDialog.Builder(mContext)
                    .setTitle("User Info")
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
