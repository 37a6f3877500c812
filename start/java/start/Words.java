/*
 * Splits a line at whitespace outside double quotes; each quote only toggles quoting and is
 * dropped, so say "a b" gives the two words say and a b.
 */
package start;

import java.util.ArrayList;
import java.util.List;

/** Splits an input line into words; "double quotes" keep spaces inside one word. */
final class Words {
  private Words() {}

  static List<String> split(String line) {
    List<String> words = new ArrayList<>();
    StringBuilder word = null;
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      if (c == '"') {
        quoted = !quoted;
        // Starting a word on a quote keeps an empty quoted word: "" gives one empty word, while a
        // run of spaces gives none.
        if (word == null) word = new StringBuilder();
      } else if (Character.isWhitespace(c) && !quoted) {
        if (word != null) words.add(word.toString());
        word = null;
      } else {
        if (word == null) word = new StringBuilder();
        word.append(c);
      }
    }
    // An unclosed quote runs to the end of the line.
    if (word != null) words.add(word.toString());
    return words;
  }
}
