/*
 * Holds the database file name, schema version, CREATE statements and table names that
 * DataBaseHandler uses; DB_PATH is the one mutable value, filled in by the handler's constructor.
 */
package com.ralrero.earnmoneyonline.databases;

public class DbConstant {
	/**
	 * Empty until a DataBaseHandler is built; checkDataBase and copyDataBase read it after that.
	 */
	public static String DB_PATH			=	 "";
	/**
	 * SQLiteOpenHelper compares this with the file's stored version; raising it runs onUpgrade,
	 * which drops all four tables.
	 */
	public static final int DB_VERSION 		=	 2;
	/**
	 * Used both as the file name under DB_PATH and as the asset name copied on first run.
	 */
	public static final String DATABASE_NAME = "spinner.db";

	/**
	 * Points and remaining spins are TEXT here, so they are stored and read as strings.
	 */
	public static final  String SPINPOINT_CREATE = "CREATE TABLE `Spin_Point` (\n" +
														"\t`id`\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
														"\t`earn_poin`\tTEXT,\n" +
														"\t`remaning_spin`\tTEXT\n" +
														");";

	public static final String SPINPOINT_TABLE				=	"Spin_Point";



	/**
	 * The seven columns, in the order that the handler reads them by position.
	 */
	public static final String WITHDRAWN_CREATE = "CREATE TABLE `Withdrawn_Request` (\n" +
														"\t`id`\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
														"\t`withdrawn_point`\tTEXT,\n" +
														"\t`date`\tTEXT,\n" +
														"\t`statue_date`\tTEXT,\n" +
														"\t`progress_date`\tTEXT,\n" +
														"\t`gateway`\tTEXT,\n" +
														"\t`status`\tTEXT\n" +
														");";


	public static final String WITHDRAWN_TABLE				=	"Withdrawn_Request";






	public static final  String USER_CREATE = "CREATE TABLE `User_Details` (\n" +
												 "\t`id`\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
												 "\t`username`\tTEXT,\n" +
												 "\t`mobileno`\tTEXT,\n" +
												 "\t`emailid`\tTEXT\n" +
												 ");";

	public static final String USER_TABLE				=	"User_Details";






	/**
	 * total_spin and remaing_spin use INTEGER affinity, unlike the spin table.
	 */
	public static final  String TODAY_CREATE = "CREATE TABLE `Today_Point` (\n" +
												"\t`id`\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
												"\t`date`\tTEXT,\n" +
												"\t`total_spin`\tINTEGER,\n" +
												"\t`remaing_spin`\tINTEGER\n" +
												");";
	public static final String TODAY_TABLE				=	"Today_Point";
}
