package com.raltenia.cakell.bean;

import java.util.List;

/**
 * Reply of ApiService.getBooks (book search of the template screen BookActivity), unwrapped: the
 * page of books found from index start, their count, and the total found. BookActivity shows it as
 * JSON text.
 */
public class BookModel {
    public int start;
    public int count;
    public int total;
    public List<Book> books;

    public static class Book {
        public String id;
        public String title;
        public List<String> author;
        public List<String> tags;
    }
}
