function [L, v] = llr(hf, hb, e, c)
%LLR Log-likelihood ratio of the target's colour bins to the surroundings'.
%   [L, v] = LLR(hf, hb, e, c) gives L = log(max(hf,e) ./ max(hb,e)) clipped
%   to [-c, c], and the variance ratio v of L: its variance weighted by
%   (hf+hb)/2 over the sum of its variances weighted by hf and by hb.
L = min(max(log(max(hf, e) ./ max(hb, e)), -c), c);
wvar = @(w) sum(w(:) / sum(w(:)) .* (L(:) - sum(w(:) .* L(:)) / sum(w(:))).^2);
v = wvar((hf + hb) / 2) / (wvar(hf) + wvar(hb));
