/*
 * Holds a parsed ranking reply: a ranking object with a list of books, each book with a title and
 * author. Gson fills the private fields, and there are no setters.
 */
package com.welberel.read.bean;

import java.util.List;

public class RankBean {
    private RankingBean ranking;

    public RankingBean getRanking() {
        return ranking;
    }

    public static class RankingBean {
        /**
         * Stays null when the reply has no books key.
         */
        private List<BooksBean> books;

        public List<BooksBean> getBooks() {
            return books;
        }

        public static class BooksBean {
            private String title;
            private String author;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }
        }
    }
}
