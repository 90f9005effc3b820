/*
 * Database type whose only added member hands out a FavoriteRepository through favoriteImgDao.
 */
package com.dravaro.attitudestatus.room;

import app.favorite.FavoriteRepository;

import database.LocalDatabase;

public abstract class FavoriteImgFire extends LocalDatabase {
    public abstract FavoriteRepository favoriteImgDao();
}
