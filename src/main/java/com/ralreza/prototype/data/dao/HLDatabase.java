package com.ralreza.prototype.data.dao;

public class HLDatabase {
}
