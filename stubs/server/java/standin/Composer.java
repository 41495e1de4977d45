package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Part of the stand-in server (replaces the AI writing services, which can't be had): a plain
 * stand-in for a language model that composes each article from the request's own fields
 * (keyword, topic, subject, car series, city, fission text...), and the HTML-to-Word wrapping.
 */
final class Composer {

    private Composer() {
    }

    private static final String[] ORDINALS = {"首先", "其次", "再次", "此外", "另外", "同时", "进一步说", "换个角度说", "不仅如此", "还要看到"};

    /** gpt/chat: title = keyword; length from the first number in the topic (default 500). */
    static String[] gpt(String keyword, String topic, String subject) {
        String k = keyword.isEmpty() ? (subject.isEmpty() ? "写作" : subject) : keyword;
        String req = topic.replace("%s", "").replaceAll("[：:，,。\\s]+$", "");
        int target = 500;
        Matcher m = Pattern.compile("\\d+").matcher(topic);
        if (m.find()) {
            target = Math.max(200, Math.min(1500, Integer.parseInt(m.group())));
        }
        String s = subject.isEmpty() ? "写作" : subject;
        List<String> paras = new ArrayList<>();
        paras.add("说到“" + k + "”，每个人都有自己的体会。"
                + (req.isEmpty() ? "" : "本文按照“" + req + "”的要求，") + "从" + s + "的角度谈一谈" + k + "。");
        String[] body = {
                k + "和我们的工作、学习与生活联系紧密，值得认真思考。",
                "围绕" + k + "，要先弄清楚它的来龙去脉，才能抓住重点。",
                "做好" + k + "，既要有清楚的计划，也要有持续的行动。",
                "从" + s + "的角度看，" + k + "既有需要把握的关键，也有容易忽略的细节。",
                "拿身边的事来说，认真对待" + k + "的人，收获往往超出预期。",
                "再往深处想，" + k + "背后反映的是人们对更好生活的追求。",
        };
        String[] more = {
                "这一点在实践中尤其明显。",
                "只要方法得当，事情就会越做越顺。",
                "很多人的经历都说明了这个道理。",
                "这也是不少人在" + s + "中最关心的问题。",
                "把它想明白，后面的路就清楚多了。",
                "这需要耐心，也需要一点勇气。",
        };
        int i = 0;
        while (length(paras) < target) {
            String o = ORDINALS[i % ORDINALS.length];
            paras.add(o + "，" + body[i % body.length] + more[(i + i / body.length) % more.length]);
            i++;
        }
        paras.add("总之，" + k + "值得我们用心体会、认真实践。希望这些想法能给你带来一点启发。");
        return new String[]{k, paragraphs(paras.toArray(new String[0]))};
    }

    /** giiso/car/job: series + the template {title, requirements}. */
    static String[] car(String series, String[] template) {
        String title = series + template[0];
        List<String> paras = new ArrayList<>();
        paras.add("这篇" + template[0] + "聚焦" + series + "，重点谈" + template[1] + "。");
        for (String aspect : template[1].split("[、，,与和]")) {
            if (!aspect.trim().isEmpty()) {
                paras.add("在" + aspect.trim() + "方面，" + series + "有自己的特点。选车和用车时，建议结合自己的需求，把"
                        + aspect.trim() + "放在实际场景里比较，而不是只看参数表。");
            }
        }
        paras.add("总的来说，" + series + "是否适合你，取决于你最看重的地方。多试驾、多比较，才能做出满意的选择。");
        return new String[]{title, paragraphs(paras.toArray(new String[0]))};
    }

    /** giiso/weather/job: a weather report for the city, figures derived from city and date. */
    static String[] weather(String city, String[] template) {
        String day = new SimpleDateFormat("yyyy年M月d日").format(new Date());
        int h = Math.abs((city + day).hashCode());
        String[] sky = {"晴", "多云", "阴", "小雨"};
        String sk = sky[h % sky.length];
        int low = 5 + h % 15;
        int high = low + 4 + (h / 7) % 7;
        int wind = 1 + (h / 11) % 4;
        String title = city + template[0];
        String[] paras = {
                day + "，" + city + "天气" + sk + "，气温" + low + "℃到" + high + "℃，风力" + wind + "级。",
                "本期" + template[0] + "关注：" + template[1] + "。",
                sk.contains("雨") ? "今天有雨，出门请带好雨具，路面湿滑注意慢行。" : "今天天气较好，适合出行和户外活动，注意补充水分。",
                "早晚温差约" + (high - low) + "℃，建议" + (low < 12 ? "穿外套或薄毛衣" : "穿长袖衬衫或T恤") + "，以防着凉。",
        };
        return new String[]{title, paragraphs(paras)};
    }

    /** giiso/fission/job: the given text, stripped of tags and re-split into new paragraphs. */
    static String[] fission(String contentHtml, String originality, String title) {
        String text = stripHtml(contentHtml);
        List<String> sentences = new ArrayList<>();
        for (String s : text.split("(?<=[。！？!?；;])")) {
            if (!s.trim().isEmpty()) {
                sentences.add(s.trim());
            }
        }
        String t = title.isEmpty() ? cut(sentences.isEmpty() ? text : sentences.get(0), 20) : title;
        List<String> paras = new ArrayList<>();
        if (!originality.isEmpty() && !"1".equals(originality)) {
            paras.add("（改写要求：" + originality + "）");
        }
        for (int i = 0; i < sentences.size(); i += 2) {
            paras.add(sentences.get(i) + (i + 1 < sentences.size() ? sentences.get(i + 1) : ""));
        }
        return new String[]{t, paragraphs(paras.toArray(new String[0]))};
    }

    static String paragraphs(String[] paras) {
        StringBuilder sb = new StringBuilder();
        for (String p : paras) {
            sb.append("<p>").append(escape(p)).append("</p>");
        }
        return sb.toString();
    }

    private static int length(List<String> paras) {
        int n = 0;
        for (String p : paras) {
            n += p.length();
        }
        return n;
    }

    private static String cut(String s, int n) {
        return s.length() <= n ? s : s.substring(0, n);
    }

    static String stripHtml(String html) {
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Wraps the uploaded HTML's body and what precedes its document as a Word HTML document (Word opens it as a .doc). */
    static String wordHtml(String html) {
        String body = html;
        Matcher m = Pattern.compile("(?is)<body[^>]*>(.*)</body>").matcher(html);
        if (m.find()) {
            // what stands before <html> (the app puts the title there) stays, before the body
            int start = html.toLowerCase().indexOf("<html");
            body = (start > 0 ? html.substring(0, start) : "") + m.group(1);
        }
        String title = "";
        Matcher t = Pattern.compile("(?is)<title[^>]*>(.*?)</title>").matcher(html);
        if (t.find()) {
            title = t.group(1);
        }
        return "<html xmlns:o=\"urn:schemas-microsoft-com:office:office\" xmlns:w=\"urn:schemas-microsoft-com:office:word\""
                + " xmlns=\"http://www.w3.org/TR/REC-html40\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
                + "<meta name=\"ProgId\" content=\"Word.Document\"><title>" + title + "</title>"
                + "<!--[if gte mso 9]><xml><w:WordDocument><w:View>Print</w:View></w:WordDocument></xml><![endif]-->"
                + "</head><body>" + body + "</body></html>";
    }
}
