/*
 * Declares the Room database that holds the UserData and Question tables at schema version 1 and
 * exposes one DAO for each. getInstance builds it lazily and then keeps a single instance for the
 * whole process.
 */
package com.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import question.Question;
import question.QuestionDao;

import userdata.UserData;
import userdata.UserDataDao;

@Database(entities = {UserData.class, Question.class},version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDataDao getUserDataDao();
    public abstract QuestionDao getQuestionDao();

    private static volatile AppDatabase instance = null;

    private static AppDatabase buildDatabase(Context context){
        // Opens the file "UserDatabase.db" with Room's default builder settings and no migrations
        // added.
        return Room.databaseBuilder(context,AppDatabase.class,"UserDatabase.db").build();
    }

    /**
     * 获取db操作实例
     * @param context Context
     * @return Database Instance Object
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // The method is synchronized, so two threads making the first call at once still build
        // only one database. Later calls ignore their context argument and return the stored
        // instance.
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }
}
