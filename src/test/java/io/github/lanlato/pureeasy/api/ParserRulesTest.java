/*
 * Checks three parser rules directly on JSON strings. Missing or null lists become the placeholder
 * 无. A dictionary reply's empty basic part still leaves its blank line. A reply that XhzdTask or
 * TranslateTask cannot parse reaches the callback's onError instead of throwing.
 */
package io.github.lanlato.pureeasy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.github.lanlato.pureeasy.model.Idiom;
import io.github.lanlato.pureeasy.model.Word;

@RunWith(RobolectricTestRunner.class)
public class ParserRulesTest {

    @Test
    public void absentOrNullListsBecomeNone() throws Exception {
        // tongyi is null and the field behind getTranslation is absent, and both come out as 无, as
        // does a null jijie for a character.
        Idiom idiom = ChengyuApi.parseEntry("{\"pinyin\":\"p\",\"chengyujs\":\"j\",\"from_\":\"f\","
                + "\"example\":\"e\",\"yufa\":\"y\",\"tongyi\":null}");
        assertEquals("无", idiom.getSynonym());
        assertEquals("无", idiom.getTranslation());
        Word word = XhzdApi.parseCharacter("{\"zi\":\"木\",\"pinyin\":\"mù\",\"wubi\":\"ssss\","
                + "\"bushou\":\"木\",\"bihua\":\"4\",\"jijie\":null}");
        assertEquals("无", word.getExplanation());
    }

    @Test
    public void dictionaryKeepsTheBlankLineOfABasicPartWithoutExplains() throws Exception {
        // A basic part whose explains is null adds no lines but keeps its trailing blank line, so
        // the text opens with two newlines; with no parts at all the result is empty.
        assertEquals("\n\n翻译：\nx\ny", TranslateApi.parseDictionary(
                "{\"data\":{\"basic\":{\"explains\":null},\"translation\":[\"x\",\"y\"]}}"));
        assertEquals("", TranslateApi.parseDictionary("{\"data\":{}}"));
    }

    @Test
    public void replyThatIsNotJsonIsAParseError() {
        // The anonymous callbacks cannot assign captured locals, so each one writes its message
        // into its own array slot.
        String[] errors = new String[2];
        new XhzdTask(new WordCallback() {
            public void onWordLoaded(Word word) {
            }

            public void onError(String err) {
                errors[0] = err;
            }
        }).onPostExecute("<html>busy</html>");
        new TranslateTask(new TranslateCallback() {
            public void onResult(String result) {
            }

            public void onError(String errMsg) {
                errors[1] = errMsg;
            }
        }).onPostExecute("{\"reason\":\"success\"}");
        // The XhzdTask message is the bare prefix, while TranslateTask appends the exception text,
        // so only its start is compared; the message itself is passed as the failure text.
        assertEquals("JSON数据解析异常", errors[0]);
        assertTrue(errors[1], errors[1].startsWith("JSON数据解析异常org.json.JSONException"));
    }
}
