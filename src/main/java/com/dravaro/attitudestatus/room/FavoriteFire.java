/*
 * Database type whose only added member hands out a FavoriteDao.
 */
package com.dravaro.attitudestatus.room;

import app.favorite.FavoriteDao;

import database.LocalDatabase;

public abstract class FavoriteFire extends LocalDatabase {
    public abstract FavoriteDao favoriteDao();
}
