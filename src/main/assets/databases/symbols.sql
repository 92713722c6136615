-- Bundled database for com.wellalix.symbols (opened by SQLiteAssetHelper as 'symbols').
-- Build: python3 -c "import sqlite3; c=sqlite3.connect('symbols'); c.executescript(open('symbols.sql',encoding='utf-8').read()); c.commit()"
BEGIN TRANSACTION;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE symbol_s (symbol TEXT, category INTEGER);
INSERT INTO symbol_s (symbol, category) VALUES ('←', 0), ('↑', 0), ('→', 0), ('↓', 0), ('↔', 0), ('↕', 0);
INSERT INTO symbol_s (symbol, category) VALUES ('★', 1), ('☆', 1), ('✦', 1), ('✧', 1), ('✪', 1), ('✯', 1);
INSERT INTO symbol_s (symbol, category) VALUES ('♡', 2), ('❤', 2), ('❥', 2), ('❣', 2), ('ღ', 2), ('💕', 2);
INSERT INTO symbol_s (symbol, category) VALUES ('±', 3), ('×', 3), ('÷', 3), ('≠', 3), ('≈', 3), ('≤', 3), ('≥', 3), ('∞', 3);
INSERT INTO symbol_s (symbol, category) VALUES ('∑', 4), ('∏', 4), ('√', 4), ('∫', 4), ('∂', 4), ('∆', 4);
INSERT INTO symbol_s (symbol, category) VALUES ('$', 5), ('€', 5), ('£', 5), ('¥', 5), ('₹', 5), ('₩', 5), ('₽', 5);
INSERT INTO symbol_s (symbol, category) VALUES ('─', 6), ('│', 6), ('┌', 6), ('┐', 6), ('└', 6), ('┘', 6), ('┼', 6);
INSERT INTO symbol_s (symbol, category) VALUES ('♩', 7), ('♪', 7), ('♫', 7), ('♬', 7), ('♭', 7), ('♯', 7);
INSERT INTO symbol_s (symbol, category) VALUES ('♔', 8), ('♕', 8), ('♖', 8), ('♗', 8), ('♘', 8), ('♙', 8);
INSERT INTO symbol_s (symbol, category) VALUES ('♚', 9), ('♛', 9), ('♜', 9), ('♝', 9), ('♞', 9), ('♟', 9);
INSERT INTO symbol_s (symbol, category) VALUES ('♠', 10), ('♣', 10), ('♥', 10), ('♦', 10), ('♤', 10), ('♧', 10);
INSERT INTO symbol_s (symbol, category) VALUES ('☀', 11), ('☁', 11), ('☂', 11), ('☃', 11), ('⚡', 11), ('❄', 11);
INSERT INTO symbol_s (symbol, category) VALUES ('α', 12), ('β', 12), ('γ', 12), ('δ', 12), ('ε', 12), ('λ', 12), ('π', 12), ('Ω', 12);
INSERT INTO symbol_s (symbol, category) VALUES ('♈', 13), ('♉', 13), ('♊', 13), ('♋', 13), ('♌', 13), ('♍', 13);
INSERT INTO symbol_s (symbol, category) VALUES ('♎', 14), ('♏', 14), ('♐', 14), ('♑', 14), ('♒', 14), ('♓', 14);
INSERT INTO symbol_s (symbol, category) VALUES ('✓', 15), ('✔', 15), ('✗', 15), ('✘', 15), ('☑', 15), ('☒', 15);
INSERT INTO symbol_s (symbol, category) VALUES ('【', 16), ('】', 16), ('「', 16), ('」', 16), ('《', 16), ('》', 16), ('〔', 16), ('〕', 16);
INSERT INTO symbol_s (symbol, category) VALUES ('•', 17), ('◦', 17), ('‣', 17), ('⁃', 17), ('▪', 17), ('▫', 17);
INSERT INTO symbol_s (symbol, category) VALUES ('½', 18), ('⅓', 18), ('⅔', 18), ('¼', 18), ('¾', 18), ('⅛', 18);
INSERT INTO symbol_s (symbol, category) VALUES ('⁰', 19), ('¹', 19), ('²', 19), ('³', 19), ('⁴', 19), ('⁵', 19);
INSERT INTO symbol_s (symbol, category) VALUES ('₀', 20), ('₁', 20), ('₂', 20), ('₃', 20), ('₄', 20), ('₅', 20);
INSERT INTO symbol_s (symbol, category) VALUES ('①', 21), ('②', 21), ('③', 21), ('④', 21), ('⑤', 21), ('⑥', 21);
INSERT INTO symbol_s (symbol, category) VALUES ('Ⓐ', 22), ('Ⓑ', 22), ('Ⓒ', 22), ('Ⓓ', 22), ('Ⓔ', 22), ('Ⓕ', 22);
INSERT INTO symbol_s (symbol, category) VALUES ('Ⅰ', 23), ('Ⅱ', 23), ('Ⅲ', 23), ('Ⅳ', 23), ('Ⅴ', 23), ('Ⅵ', 23);
INSERT INTO symbol_s (symbol, category) VALUES ('😀', 24), ('😂', 24), ('😍', 24), ('😎', 24), ('😢', 24), ('😡', 24);
INSERT INTO symbol_s (symbol, category) VALUES ('👍', 25), ('👎', 25), ('👏', 25), ('🙏', 25), ('✌', 25), ('👋', 25);
INSERT INTO symbol_s (symbol, category) VALUES ('🐶', 26), ('🐱', 26), ('🐭', 26), ('🐰', 26), ('🦊', 26), ('🐻', 26);
INSERT INTO symbol_s (symbol, category) VALUES ('🍎', 27), ('🍕', 27), ('🍔', 27), ('🍩', 27), ('🍓', 27), ('🍰', 27);
INSERT INTO symbol_s (symbol, category) VALUES ('🚗', 28), ('✈', 28), ('🚀', 28), ('🚲', 28), ('🚢', 28), ('🚆', 28);
INSERT INTO symbol_s (symbol, category) VALUES ('⚑', 29), ('⚐', 29), ('🏁', 29), ('🚩', 29), ('🏳', 29), ('🏴', 29);
INSERT INTO symbol_s (symbol, category) VALUES ('☎', 30), ('✉', 30), ('✂', 30), ('✏', 30), ('⌚', 30), ('⌛', 30);
INSERT INTO symbol_s (symbol, category) VALUES ('■', 31), ('□', 31), ('▲', 31), ('△', 31), ('●', 31), ('○', 31), ('◆', 31), ('◇', 31);
INSERT INTO symbol_s (symbol, category) VALUES ('☺', 32), ('☻', 32), ('☹', 32), ('ツ', 32), ('㋡', 32);
INSERT INTO symbol_s (symbol, category) VALUES ('♂', 33), ('♀', 33), ('⚥', 33), ('⚢', 33), ('⚣', 33);
INSERT INTO symbol_s (symbol, category) VALUES ('☮', 34), ('☯', 34), ('✝', 34), ('☪', 34), ('✡', 34), ('☸', 34);
INSERT INTO symbol_s (symbol, category) VALUES ('✿', 35), ('❀', 35), ('❁', 35), ('✾', 35), ('❃', 35), ('⚘', 35);
INSERT INTO symbol_s (symbol, category) VALUES ('℃', 36), ('℉', 36), ('°', 36), ('‰', 36), ('№', 36), ('™', 36), ('©', 36), ('®', 36);
INSERT INTO symbol_s (symbol, category) VALUES ('⌘', 37), ('⌥', 37), ('⇧', 37), ('⏎', 37), ('⌫', 37), ('⎋', 37);
INSERT INTO symbol_s (symbol, category) VALUES ('▁', 38), ('▂', 38), ('▃', 38), ('▄', 38), ('▅', 38), ('▆', 38), ('▇', 38), ('█', 38);
INSERT INTO symbol_s (symbol, category) VALUES ('░', 39), ('▒', 39), ('▓', 39), ('▌', 39), ('▐', 39), ('▀', 39);
INSERT INTO symbol_s (symbol, category) VALUES ('☠', 40), ('☢', 40), ('☣', 40), ('⚠', 40), ('⛔', 40);
INSERT INTO symbol_s (symbol, category) VALUES ('⚽', 41), ('⚾', 41), ('🏀', 41), ('🏈', 41), ('🎾', 41), ('🏐', 41);
INSERT INTO symbol_s (symbol, category) VALUES ('☼', 42), ('☾', 42), ('☽', 42), ('✩', 42), ('☄', 42);
INSERT INTO symbol_s (symbol, category) VALUES ('⇐', 43), ('⇒', 43), ('⇑', 43), ('⇓', 43), ('⇔', 43), ('➔', 43), ('➜', 43), ('➤', 43);
INSERT INTO symbol_s (symbol, category) VALUES ('∀', 44), ('∃', 44), ('∈', 44), ('∉', 44), ('∩', 44), ('∪', 44), ('⊂', 44), ('⊃', 44);
INSERT INTO symbol_s (symbol, category) VALUES ('❝', 45), ('❞', 45), ('«', 45), ('»', 45), ('‹', 45), ('›', 45), ('„', 45), ('“', 45);
INSERT INTO symbol_s (symbol, category) VALUES ('ℵ', 46), ('ℏ', 46), ('ℓ', 46), ('℘', 46), ('ℜ', 46), ('ℑ', 46);
INSERT INTO symbol_s (symbol, category) VALUES ('♻', 47), ('⚙', 47), ('⚓', 47), ('⚖', 47), ('⚛', 47), ('⚜', 47);

CREATE TABLE new_emoticons_coll (emoticons TEXT, category INTEGER);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(◕‿◕)', 2), ('^_^', 2), ('(^‿^)', 2), ('(＾▽＾)', 2), ('(✿◠‿◠)', 2);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('¯\_(ツ)_/¯', 3), ('┐(´ー｀)┌', 3), ('╮(╯_╰)╭', 3), ('¯\(°_o)/¯', 3);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(╯°□°）╯︵ ┻━┻', 4), ('┬─┬ノ( º _ ºノ)', 4), ('(ノಠ益ಠ)ノ彡┻━┻', 4), ('┻━┻ ︵ヽ(`Д´)ﾉ︵ ┻━┻', 4);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(♥‿♥)', 5), ('(♡°▽°♡)', 5), ('(づ￣ ³￣)づ', 5), ('(｡♥‿♥｡)', 5), ('♥‿♥', 5);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(T_T)', 6), ('(;_;)', 6), ('(ಥ﹏ಥ)', 6), ('(╥_╥)', 6), ('(ノ_<。)', 6);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(ಠ_ಠ)', 7), ('(¬_¬)', 7), ('(＃`Д´)', 7), ('(╬ ಠ益ಠ)', 7), ('ヽ(`⌒´メ)ノ', 7);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(ʘᗩʘ'')', 8), ('(°o°)', 8), ('(⊙_⊙)', 8), ('Σ(°△°|||)', 8), ('(O_O)', 8);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(￣o￣) zzZZ', 9), ('(－_－) zzZ', 9), ('(∪｡∪)｡｡｡zzz', 9), ('(-.-)Zzz', 9);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('ʕ•ᴥ•ʔ', 10), ('ʕ￫ᴥ￩ʔ', 10), ('ʕ·͡ᴥ·ʔ', 10), ('ʕっ•ᴥ•ʔっ', 10);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(=^･ω･^=)', 11), ('(=^‥^=)', 11), ('ฅ^•ﻌ•^ฅ', 11), ('(^・ω・^ )', 11), ('=^_^=', 11);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('▼・ᴥ・▼', 12), ('U・ᴥ・U', 12), ('(U・x・U)', 12), ('∪･ω･∪', 12);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(•_•) ( •_•)>⌐■-■ (⌐■_■)', 13), ('(⌐■_■)', 13), ('(▀̿Ĺ̯▀̿ ̿)', 13), ('(•̀ᴗ•́)و', 13);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('ヽ(´▽`)/', 14), ('\(^o^)/', 14), ('ヽ(^。^)ノ', 14), ('٩(◕‿◕)۶', 14), ('(ﾉ◕ヮ◕)ﾉ*:･ﾟ✧', 14);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(っ˘ڡ˘ς)', 15), ('(´～`)', 15), ('( ˘▽˘)っ♨', 15), ('(*´ڡ`●)', 15);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(^_^)/', 16), ('(・_・)ノ', 16), ('ヾ(＾∇＾)', 16), ('(＾▽＾)/', 16), ('o/', 16);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(⁄ ⁄•⁄ω⁄•⁄ ⁄)', 17), ('(*/ω＼*)', 17), ('(〃▽〃)', 17), ('(//▽//)', 17);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(¬‿¬)', 18), ('( ͡° ͜ʖ ͡°)', 18), ('(￢‿￢ )', 18), ('( ̄ー ̄)', 18);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(っ◕‿◕)っ', 19), ('(づ｡◕‿‿◕｡)づ', 19), ('(つ≧▽≦)つ', 19), ('⊂(・▽・⊂)', 19);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(・・?)', 20), ('(￢_￢;)', 20), ('(・_・ヾ', 20), ('(⊙_☉)', 20), ('(゜-゜)', 20);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(ง •̀_•́)ง', 21), ('(ง''̀-''́)ง', 21), ('ᕦ(ò_óˇ)ᕤ', 21), ('(ﾉ｀Д´)ﾉ', 21);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('ᕙ(⇀‸↼‶)ᕗ', 22), ('ᕦ(・ㅂ・)ᕤ', 22), ('ᕙ(`▿´)ᕗ', 22), ('(•̀o•́)ง', 22);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('┌(・。・)┘♪', 23), ('└(＾＾)┐', 23), ('♪┏(・o･)┛♪', 23), ('ヾ(⌐■_■)ノ♪', 23), ('(~˘▾˘)~', 23);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(ー_ー)!!', 24), ('(-_-;)', 24), ('(・_・;)', 24), ('(^_^;)', 24), ('(￣ヘ￣;)', 24);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(✧ω✧)', 25), ('(☆▽☆)', 25), ('(*^▽^*)', 25), ('(≧◡≦)', 25), ('(★‿★)', 25);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('<(￣︶￣)>', 26), ('(￣^￣)', 26), ('(￣ω￣)', 26), ('(｀へ´)', 26);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(^_−)☆', 27), ('(^_~)', 27), ('(;^_^)', 27), ('(^_-)-☆', 27), ('(-_^)', 27);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(°ロ°) !', 28), ('Σ(ﾟДﾟ)', 28), ('(ﾟДﾟ;)', 28), ('щ(゜ロ゜щ)', 28);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('<コ:彡', 29), ('<゜)))彡', 29), ('>゜))))彡', 29), ('ϵ( ''Θ'' )϶', 29);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('~(˘▾˘~)', 30), ('♪(┌・。・)┌', 30), ('ヘ(￣ー￣ヘ)', 30), ('(ノ￣ー￣)ノ', 30);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('( ・_・)ノ⌒●~*', 31), ('(ﾉ･ｪ･)ﾉ ⌒ ●', 31), ('(∩｀-´)⊃━☆ﾟ.*･｡ﾟ', 31), ('(ﾉ>ω<)ﾉ :｡･:*:･ﾟ''★', 31);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(>_<)', 32), ('(>﹏<)', 32), ('(×_×)', 32), ('(x_x)', 32), ('(+_+)', 32);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(-‿-)', 33), ('(￣▽￣)', 33), ('(︶ω︶)', 33), ('(ᵔᴥᵔ)', 33), ('(´꒳`)', 33);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('[¬º-°]¬', 34), ('(⌐■_■)–︻╦╤─', 34), ('d[-_-]b', 34), ('[o_o]', 34);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(*^-^*)', 35), ('(^人^)', 35), ('(*^ω^)', 35), ('(o^▽^o)', 35), ('(✯◡✯)', 35);
INSERT INTO new_emoticons_coll (emoticons, category) VALUES ('(•‿•)', 36), ('(o_o)', 36), ('(ʘ‿ʘ)', 36), ('(◉‿◉)', 36), ('(o´▽`o)', 36);

CREATE TABLE tbl_emoticons (emoticons_text TEXT, emoticons_title TEXT, categories_id INTEGER);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' /\_/\
( o.o )
 > ^ <', 'Cat', 1);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('  |\      _,,,---,,_
ZZZzz /,`.-''`''    -.  ;-;;,_
     |,4-  ) )-,_. ,\ (  `''-''
    ''---''''(_/--''  `-''\_)', 'Sleeping cat', 1);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' ♥♥   ♥♥
♥♥♥♥ ♥♥♥♥
 ♥♥♥♥♥♥♥
   ♥♥♥
    ♥', 'Heart', 2);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' .:::.   .:::.
:::::::.:::::::
 '':::::::::::''
   '':::::::''
     '':''', 'Small heart', 2);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('♡ ♡ ♡
 I ♥ U
♡ ♡ ♡', 'Love', 2);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('   /\
  /  \
 /____\
 |  _ |
 |_| ||', 'House', 3);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' |^|  |^|
 |  ‾‾  |
 |  []  |
 |__||__|', 'Castle', 3);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('   ><(((º>
 ><(((º>
     ><(((º>', 'Fish', 4);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('     /`·.¸
    /¸...¸`:·
 ¸.·´  ¸   `·.¸.·´)
: © ):´;      ¸  {
 `·.¸ `·  ¸.·´\`·¸)
     `\\´´\¸.·´', 'Big fish', 4);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('   @}
    \
   --}--
     |', 'Rose', 5);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('  _(_)_
 (_)@(_)
   (_)\
      |/
      |', 'Flower', 5);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' (\/)
  \/
  ||
 \||/', 'Tulip', 5);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('    *
   /_\
  /_ _\
 /_ _ _\
   |_|', 'Tree', 6);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('  \ | /
-- (☼) --
  / | \', 'Sun', 6);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('  __
 o-''''|\_____/)
  \_/|_)     )
     \  __  /
     (_/ (_/', 'Dog', 7);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('(\_/)
(=''.''=)
(")_(")', 'Bunny', 7);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' ,_,
(O,O)
(   )
-"-"-', 'Owl', 7);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' [o_o]
 /|_|\
  | |', 'Robot', 8);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES (' .-"""-.
/ o   o \
|  \_/  |
 \_____/', 'Smile', 8);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('    ____
 __/  |_\_
|  _     _``-.
''-(_)---(_)--''', 'Car', 9);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('    |\
    | \
    |__\
 \------/
~~~~~~~~~~', 'Boat', 9);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('   ( (
    ) )
  ........
  |      |]
  \      /
   `----''', 'Coffee', 10);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('   iiiii
  |:::::|
  |~~~~~|
  |_____|', 'Cake', 10);
INSERT INTO tbl_emoticons (emoticons_text, emoticons_title, categories_id) VALUES ('    ☆
  ☆ ☆ ☆
☆ ☆ ☆ ☆ ☆
  ☆ ☆ ☆
    ☆', 'Star', 10);

-- Favourites (value1 = text, value2 = type, value3 = insertion time in ms).
CREATE TABLE temp1 (value1 TEXT, value2 TEXT, value3 TEXT);
-- Keyboard history (value1 = text, value2 = time).
CREATE TABLE temp2 (value1 TEXT, value2 TEXT);

CREATE TABLE design_symbols (num TEXT, symbol TEXT);
INSERT INTO design_symbols (num, symbol) VALUES ('1', '✿'), ('2', '❀'), ('3', '★'), ('4', '☆'), ('5', '♥'), ('6', '✦'), ('7', '❖'), ('8', '✪'), ('9', '✧'), ('10', '❂'), ('11', '☼'), ('12', '✺');
COMMIT;

PRAGMA user_version = 9;
