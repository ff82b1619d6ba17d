package com.raltenia.cakell.bean;

/**
 * Reply of ApiService.getBooks (book search of the template screen BookActivity). No field of it
 * is read by the app.
 */
public class BookModel {
}
