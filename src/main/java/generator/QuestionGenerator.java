/*
 * Builds lists of random questions for a HomeSubjectModel's type: 100 for a worksheet, or a count
 * from the time limit for practice, each made by next from one shared Random.
 */
package generator;

import com.dallemex.project.ystumad.model.HomeSubjectModel;
import com.dallemex.project.ystumad.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Makes random questions for a subject type. Differences are never negative and quotients are
 * always whole numbers.
 */
public class QuestionGenerator {
    /** 10以内加减法 */
    public static final int ADD_SUB_10 = 1;
    /** 20以内加减法 */
    public static final int ADD_SUB_20 = 2;
    /** 100以内加减法 */
    public static final int ADD_SUB_100 = 3;
    /** 表内乘法 */
    public static final int MULTIPLY = 4;
    /** 表内除法 */
    public static final int DIVIDE = 5;

    private static final Random random = new Random();

    /**
     * A worksheet's worth: 100 questions.
     */
    public static List<QuestionModel> generate(HomeSubjectModel subject) {
        return generate(subject.getType(), 100);
    }

    /**
     * A practice session: one question per two seconds of the time limit, at least one.
     */
    public static List<QuestionModel> generate(HomeSubjectModel subject, int timeLimit) {
        // E.g. a limit of 60 gives 30 questions, while 1, 0 or a negative limit gives 1.
        return generate(subject.getType(), Math.max(timeLimit / 2, 1));
    }

    private static List<QuestionModel> generate(int type, int count) {
        List<QuestionModel> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(next(type));
        }
        return list;
    }

    private static QuestionModel next(int type) {
        switch (type) {
            case MULTIPLY: {
                int a = 1 + random.nextInt(9), b = 1 + random.nextInt(9);
                return new QuestionModel(a + " × " + b, String.valueOf(a * b));
            }
            case DIVIDE: {
                // The dividend is built as b × c so the quotient is c, e.g. b = 4, c = 7 gives 28
                // ÷ 4 with answer 7.
                int b = 1 + random.nextInt(9), c = 1 + random.nextInt(9);
                return new QuestionModel(b * c + " ÷ " + b, String.valueOf(c));
            }
            default: {
                // Any type other than MULTIPLY and DIVIDE lands here, and unknown types use max
                // 10.
                int max = type == ADD_SUB_100 ? 100 : type == ADD_SUB_20 ? 20 : 10;
                int a = random.nextInt(max + 1), b = random.nextInt(max + 1);
                // E.g. max 10, a = 7, b = 9 gives b = 9 % 4 = 1 and the question 7 + 1.
                if (random.nextBoolean()) {
                    // The sum stays within max.
                    b = b % (max - a + 1);
                    return new QuestionModel(a + " + " + b, String.valueOf(a + b));
                }
                // Both operands come from 0..max, so zero operands and a zero result can occur,
                // e.g. 6 - 6.
                return new QuestionModel(Math.max(a, b) + " - " + Math.min(a, b), String.valueOf(Math.abs(a - b)));
            }
        }
    }
}
