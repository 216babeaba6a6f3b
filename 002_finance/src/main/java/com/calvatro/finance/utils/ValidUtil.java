package com.calvatro.finance.utils;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;
import java.util.Set;

/**
 * Bean Validation of request objects.
 */
public class ValidUtil {

    private static final ValidatorFactory FACTORY = Validation.byDefaultProvider().configure()
            .addProperty("hibernate.validator.fail_fast", "true").buildValidatorFactory();

    private ValidUtil() {
    }

    /** The message of the first violated constraint, or null when the object is valid. */
    public static <T> String fastFail(T object) {
        if (object == null) {
            return "参数不能为空";
        }
        Validator validator = FACTORY.getValidator();
        Set<ConstraintViolation<T>> violations = validator.validate(object);
        if (violations.isEmpty()) {
            return null;
        }
        return violations.iterator().next().getMessage();
    }
}
