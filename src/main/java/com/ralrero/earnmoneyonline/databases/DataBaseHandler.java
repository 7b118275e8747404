/*
 * Opens the app's SQLite database, seeding it on first use by copying a prebuilt file from the
 * app's assets, and offers insert, update, read, count and delete helpers over four tables: spin
 * points, withdrawal requests, user details and daily spin records. The constructor sets the
 * shared DbConstant.DB_PATH before createDatabase, which copies the asset only when no database
 * opens at that path. Each helper stores a writable database in mDatabase; the list readers close
 * it after building their models, while writers and counters leave it open for the next call.
 * Writes go through rawQuery and run only when the cursor is stepped.
 */
package com.ralrero.earnmoneyonline.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrero.earnmoneyonline.model.SpinPointModel;
import com.ralrero.earnmoneyonline.model.TodayPointModel;
import com.ralrero.earnmoneyonline.model.UserDetailModel;
import com.ralrero.earnmoneyonline.model.WithdrawnModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHandler extends SQLiteOpenHelper {
	/**
	 * Last connection from getWritableDatabase, shared by all helpers and closed by the list
	 * readers and by close().
	 */
	private SQLiteDatabase mDatabase;
	Context mContext;
	public DataBaseHandler(Context context) {
		super(context, DbConstant.DATABASE_NAME, null, DbConstant.DB_VERSION);
		this.mContext=context;
		// Must be set before createDatabase, since checkDataBase and copyDataBase both join it
		// with DATABASE_NAME; being static, each new handler writes the same value again.
		DbConstant.DB_PATH = "data/data/" + this.mContext.getPackageName()	+ "/databases/";
		try {
			createDatabase();
		} catch (IOException ignore) {

		}
	}
	// DataBase Methods
	// Create DataBase If Not Already present
	public void createDatabase() throws IOException {
		boolean dbExist = checkDataBase();
		if (!dbExist) {
		
			// Makes the helper create the databases directory and an empty file, so the asset copy
			// below has a place to write; closed first, so no open connection keeps the old file.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
				
			} catch (IOException e) {
				throw new Error("Error While Coping Data");
			}
		}

	}
	// Checks whether Database is Present Or Not
	private boolean checkDataBase() {
		// Opening read-only either succeeds, meaning a database file already exists at the path,
		// or throws; the handle is closed at once so the probe holds no connection.
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DbConstant.DB_PATH + DbConstant.DATABASE_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLException ignore) {
			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null;
	}
	// Copies Database from assets Folder of Application
	private void copyDataBase() throws IOException {
		// Any Exception from opening the asset or copying is caught below, so createDatabase
		// receives none from here.
		try {
			InputStream myInput = mContext.getAssets().open(
					DbConstant.DATABASE_NAME);

			String outFileName = DbConstant.DB_PATH + DbConstant.DATABASE_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);

			// Copies in 1024-byte chunks until read returns -1 at end of stream; a 3000-byte asset
			// is written as 1024, 1024 and 952 bytes.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (Exception e) {

		}
	}
	// MEthod to close database connection
	public synchronized void close() {
		try {
			if (mDatabase != null) 
				mDatabase.close();				
		} catch (Exception e) {

		}
		super.close();
	}
	/**
	 * Runs when the helper creates an empty file itself, as in createDatabase's
	 * getReadableDatabase call on first run; the asset copy then overwrites the file it made. The
	 * first failing statement skips the rest and is only printed.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL(DbConstant.SPINPOINT_CREATE);
			db.execSQL(DbConstant.WITHDRAWN_CREATE);
			db.execSQL(DbConstant.USER_CREATE);
			db.execSQL(DbConstant.TODAY_CREATE);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Runs when the opened file's stored version is below DbConstant.DB_VERSION; every row in the
	 * four tables is lost.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		try {
			// Drops the four tables, so onCreate builds them anew with the current schema.
			db.execSQL("DROP TABLE IF EXISTS " + DbConstant.SPINPOINT_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DbConstant.WITHDRAWN_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DbConstant.USER_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + DbConstant.TODAY_TABLE);
			onCreate(db);
		} catch (Exception e) {

		}
	}


	//Spin_Point
	public void InsertSpinPoint(String spinlist_earn_poin,String spinlist_remaing_spin) {

		mDatabase 			= this.getWritableDatabase();
		// Earn points are written into the SQL text as-is and only the remaining spins are bound,
		// so earn points must be a valid SQL literal such as 50.
		String sql   		= "INSERT INTO "+ DbConstant.SPINPOINT_TABLE + " (earn_poin, remaning_spin) VALUES ("+spinlist_earn_poin+", ?) ";
		Cursor cur 			= mDatabase.rawQuery(sql, new String[]{String.valueOf(spinlist_remaing_spin)});
		// rawQuery only prepares the statement; stepping the cursor here is what runs the INSERT.
		cur.moveToFirst();
		cur.close();	
	}

	public void UpdateSpinPoint(String earn_id, String spinlist_earn_point, String spinlist_remaing_spin) {
		mDatabase 				= 	this.getWritableDatabase();
		// All three values are joined into the text: earn_id 4, points 120 and spins 2 give UPDATE
		// Spin_Point SET earn_poin =120,remaning_spin =2 where id=4;. The table name is written
		// literally and must match SPINPOINT_TABLE.
		String sql   			= 	"UPDATE Spin_Point SET earn_poin ="+spinlist_earn_point+",remaning_spin ="+spinlist_remaing_spin+" where id="+earn_id+";";
		Cursor cur 				= 	mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		cur.close();
	}

	public List<SpinPointModel> getAllSpinPoint() {
		mDatabase = this.getWritableDatabase();
		// Newest rows first by id; columns are read by position 0 to 2 in SPINPOINT_CREATE order,
		// and an empty table gives an empty list.
		Cursor cur 			= mDatabase.rawQuery("Select * from "+ DbConstant.SPINPOINT_TABLE+" ORDER BY id DESC", null);
		List<SpinPointModel> SpinPoint_Lst = new ArrayList<SpinPointModel>();
		if (cur.moveToFirst()) {
			do {
				SpinPointModel m = new SpinPointModel();
				m.setId(cur.getString(0));
				m.setEarnpoint(cur.getString(1));
				m.setRemainspin(cur.getString(2));

				SpinPoint_Lst.add(m);
			} while (cur.moveToNext());
		}
		cur.close();
		// Closing here means the next helper call reopens the database through
		// getWritableDatabase.
		mDatabase.close();
		return SpinPoint_Lst;
	}

	public void deleteRecordFromSpinPoint(String id) {
		mDatabase = this.getWritableDatabase();
		// id is joined unquoted, so it must be a numeric literal; an id that matches no row
		// deletes nothing.
		String sql = "delete from "+ DbConstant.SPINPOINT_TABLE+" where id = "+id+" ";
		Cursor cur = mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		cur.close();
	}

	public void deleteAllRecordSpinPoint() {
		mDatabase = this.getWritableDatabase();
		String sql = "delete from " + DbConstant.SPINPOINT_TABLE;
		Cursor cur = mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		cur.close();
	}

	public int getCheckSpinPoint(String id) {
		mDatabase = this.getWritableDatabase();
		// count(*) always yields one row, so moveToFirst succeeds and an unknown id gives 0; since
		// id is the primary key the result is 0 or 1.
		String sql = "Select count(*) from "+ DbConstant.SPINPOINT_TABLE +" where id = "+id+" ";
		Cursor cur = mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		int count = cur.getInt(0);
		cur.close();
		return count;
	}

	public int getSpinPointCount() {
		mDatabase = this.getWritableDatabase();
		Cursor cur = mDatabase.rawQuery("Select count(*) from "+ DbConstant.SPINPOINT_TABLE, null);
		cur.moveToFirst();
		int count = cur.getInt(0);
		cur.close();
		return count;
	}


	//WithDrawn Table
	public void Insert_WithDrawnRequest(String withdrawn_point,String date,String statue_date,String progress_date,String gateway,String status) {
		mDatabase 			= this.getWritableDatabase();
		// withdrawn_point goes into the SQL text unquoted; the other five are bound.
		String sql   = "INSERT INTO "+ DbConstant.WITHDRAWN_TABLE + " (withdrawn_point, date, statue_date, progress_date, gateway, status) VALUES ("+withdrawn_point+", ?, ?, ?, ? , ?)";
		// String.valueOf on a null String returns the text null, so a null argument is stored as
		// that four-letter text rather than SQL NULL.
		Cursor cur = mDatabase.rawQuery(sql, new String[]{String.valueOf(date), String.valueOf(statue_date), String.valueOf(progress_date), String.valueOf(gateway), String.valueOf(status)});
		cur.moveToFirst();
		cur.close();
	}

	public void UpdateWithDrawnRequest(String id, String status) {
		mDatabase = this.getWritableDatabase();
		// status is bound while id is joined into the text; this literal table name must match
		// WITHDRAWN_TABLE.
		String sql = "UPDATE Withdrawn_Request SET status =? where id="+id+";";
		Cursor cur = mDatabase.rawQuery(sql, new String[]{String.valueOf(status)});
		cur.moveToFirst();
		cur.close();
	}


	public List<WithdrawnModel> getAllData_WithDrawnRequest() {
		mDatabase = this.getWritableDatabase();
		// Newest requests first; an empty table yields an empty list, and the database is closed
		// before returning.
		Cursor cur = mDatabase.rawQuery("Select * from "+ DbConstant.WITHDRAWN_TABLE+" ORDER BY id DESC", null);
		List<WithdrawnModel> WithDrawn_Lst = new ArrayList<WithdrawnModel>();
		if (cur.moveToFirst()) {
			do {
				WithdrawnModel m = new WithdrawnModel();
				// Reads the seven columns of WITHDRAWN_CREATE by position.
				m.setId(cur.getString(0));
				m.setWithdrawn_point(cur.getString(1));
				m.setDate(cur.getString(2));
				m.setStatue_date(cur.getString(3));
				m.setProgress_date(cur.getString(4));
				m.setGateway(cur.getString(5));
				m.setStatus(cur.getString(6));
				WithDrawn_Lst.add(m);
			} while (cur.moveToNext());
		}
		cur.close();
		mDatabase.close();
		return WithDrawn_Lst;
	}

	public void deleteRecordFrom_WithDrawnRequest(String id) {
		mDatabase = this.getWritableDatabase();
		String sql = "delete from "+ DbConstant.WITHDRAWN_TABLE+" where id = "+id+" ";
		Cursor cur = mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		cur.close();
	}

	public void deleteAllRecord_WithDrawnRequest() {
		mDatabase = this.getWritableDatabase();
		String sql = "delete from " + DbConstant.WITHDRAWN_TABLE;
		Cursor cur = mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		cur.close();
	}

	public int getCheck_WithDrawnRequest(String id) {
		mDatabase = this.getWritableDatabase();
		// Returns 0 or 1 because id is the primary key; count(*) returns a row even when nothing
		// matches.
		String sql = "Select count(*) from "+ DbConstant.WITHDRAWN_TABLE +" where id = "+id+" ";
		Cursor cur = mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		int count = cur.getInt(0);
		cur.close();
		return count;
	}

	public int get_WithDrawnRequest() {
		mDatabase = this.getWritableDatabase();
		Cursor cur = mDatabase.rawQuery("Select count(*) from "+ DbConstant.WITHDRAWN_TABLE, null);
		cur.moveToFirst();
		int count = cur.getInt(0);
		cur.close();
		return count;
	}



	//User_Details
	public void Insert_UserDetail(String username,String mobileno,String emailid) {
		mDatabase 			= this.getWritableDatabase();
		// All three values are bound, so any text, quotes included, is stored as given.
		String sql   		= "INSERT INTO "+ DbConstant.USER_TABLE + " (username, mobileno, emailid) VALUES (?, ?, ?)";
		Cursor cur 			= mDatabase.rawQuery(sql, new String[]{String.valueOf(username), String.valueOf(mobileno), String.valueOf(emailid)});
		cur.moveToFirst();
		cur.close();	
	}

	public void UpdateUserDetail(String id, String username, String mobileno,  String emailid) {
		mDatabase 				= 	this.getWritableDatabase();
		// The three fields are bound and id is joined unquoted; only the row with that id changes.
		String sql   			= 	"UPDATE User_Details SET username =?,mobileno =?,emailid =? where id="+id+";";
		Cursor cur 				= 	mDatabase.rawQuery(sql, new String[]{String.valueOf(username), String.valueOf(mobileno), String.valueOf(emailid)});
		cur.moveToFirst();
		cur.close();
	}

	public List<UserDetailModel> getAllData_UserDetail() {
		mDatabase = this.getWritableDatabase();
		// Ordered by id DESC, so index 0 of the list is the most recently inserted user;
		// UserListAdapter shows only that entry.
		Cursor cur 			= mDatabase.rawQuery("Select * from "+ DbConstant.USER_TABLE+" ORDER BY id DESC", null);
		List<UserDetailModel> User_Lst = new ArrayList<UserDetailModel>();
		if (cur.moveToFirst()) {
			do {
				UserDetailModel m = new UserDetailModel();
				m.setId(cur.getString(0));
				m.setUsername(cur.getString(1));
				m.setMobileno(cur.getString(2));
				m.setEmailid(cur.getString(3));
				User_Lst.add(m);
			} while (cur.moveToNext());
		}
		cur.close();
		mDatabase.close();
		return User_Lst;
	}






	//Today Point Table
	public void InsertTodayPoint(String todaylist_date,String todaylist_total_spin,String todaylist_remaing_spin) {

		mDatabase 			= this.getWritableDatabase();
		// Values are bound as text; the INTEGER affinity of total_spin and remaing_spin stores
		// numeric text such as 10 as the integer 10.
		String sql   = "INSERT INTO "+ DbConstant.TODAY_TABLE + " (date, total_spin, remaing_spin) VALUES (?, ?, ?) ";
		Cursor cur = mDatabase.rawQuery(sql, new String[]{String.valueOf(todaylist_date), String.valueOf(todaylist_total_spin), String.valueOf(todaylist_remaing_spin)});
		cur.moveToFirst();
		cur.close();
	}

	public void UpdateTodayPoint(String todaylist_date,String todaylist_remaing_spin) {
		mDatabase 				= 	this.getWritableDatabase();
		// Remaining spins go into the text and the date is bound; every row with that date is
		// updated, none if the date is absent.
		String sql   			= 	"UPDATE Today_Point SET remaing_spin ="+todaylist_remaing_spin+" where date=?;";
		Cursor cur 				= 	mDatabase.rawQuery(sql, new String[]{String.valueOf(todaylist_date)});
		cur.moveToFirst();
		cur.close();
	}

	public List<TodayPointModel> getAllTodayPoint() {
		mDatabase = this.getWritableDatabase();
		// Columns 0 to 3 are id, date, total_spin and remaing_spin; the INTEGER values come back
		// as text through getString.
		Cursor cur 			= mDatabase.rawQuery("Select * from "+ DbConstant.TODAY_TABLE+" ORDER BY id DESC", null);
		List<TodayPointModel> TodayPoint_Lst = new ArrayList<TodayPointModel>();
		if (cur.moveToFirst()) {
			do {
				TodayPointModel m = new TodayPointModel();
				m.setId(cur.getString(0));
				m.setDate(cur.getString(1));
				m.setTotalpoint(cur.getString(2));
				m.setRemainpoint(cur.getString(3));
				TodayPoint_Lst.add(m);
			} while (cur.moveToNext());
		}
		cur.close();
		mDatabase.close();
		return TodayPoint_Lst;
	}

	public void deleteRecordFromTodayPoint(String id) {
		mDatabase = this.getWritableDatabase();
		// Unlike the other delete helpers, id is bound here rather than joined into the text.
		String sql = "delete from "+ DbConstant.TODAY_TABLE+" where id = ? ";
		Cursor cur = mDatabase.rawQuery(sql, new String[]{String.valueOf(id)});
		cur.moveToFirst();
		cur.close();
	}

	public void deleteAllRecordTodayPoint() {
		mDatabase = this.getWritableDatabase();
		String sql = "delete from " + DbConstant.TODAY_TABLE;
		Cursor cur = mDatabase.rawQuery(sql, null);
		cur.moveToFirst();
		cur.close();
	}

	/**
	 * Returns every row whose date equals the argument exactly; an empty list means no record
	 * exists for that date yet.
	 */
	public List<TodayPointModel> getCheckTodayPoint(String date) {
		mDatabase = this.getWritableDatabase();
		String sql = "Select * from "+ DbConstant.TODAY_TABLE +" where date = ? ";
		Cursor cur = mDatabase.rawQuery(sql, new String[]{String.valueOf(date)});
		List<TodayPointModel> TodayPoint_Lst = new ArrayList<TodayPointModel>();
		if (cur.moveToFirst()) {
			do {
				TodayPointModel m = new TodayPointModel();
				m.setId(cur.getString(0));
				m.setDate(cur.getString(1));
				m.setTotalpoint(cur.getString(2));
				m.setRemainpoint(cur.getString(3));
				TodayPoint_Lst.add(m);
			} while (cur.moveToNext());
		}
		cur.close();
		mDatabase.close();
		return TodayPoint_Lst;
	}
	

	public int getTodayPoint() {
		mDatabase = this.getWritableDatabase();
		// Counts all rows of the daily table, across every date.
		Cursor cur = mDatabase.rawQuery("Select count(*) from " + DbConstant.TODAY_TABLE, null);
		cur.moveToFirst();
		int count = cur.getInt(0);
		cur.close();
		return count;
	}



}
